/*
 * Wraps file operations for a B4A library. Most relative paths are joined by plain string
 * concatenation onto the removable SD card root found by getRemovablePath, and a few onto the
 * primary external storage directory. The resulting File objects go to java.io.File or Commons IO
 * FileUtils. The _In_SD methods resolve both arguments under the removable root, while the
 * _General ones take the source as a full path and resolve only the target there. Space queries
 * format byte counts through formatSize.
 */
package com.telrozo.sh.file;

import android.os.Environment;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

@BA.Author("Sample Author")
@BA.ShortName("M_SdCard_Utils")

public class Mfileclass
{
	
	/**
	 * Both names are appended to the removable root, which already ends in a separator, so they
	 * are passed without a leading one, e.g. "docs/a.txt".
	 */
	public boolean renameONSD(String strFrom, String strTo)
	{
		 try 
		 {
	           // renameTo reports failure by returning false, not by throwing, and that is returned.
	           // The catch turns runtime exceptions into a toast and false.
	           File  OldF = new File(getRemovablePath()+strFrom);
	           File NewF = new File(getRemovablePath()+strTo);
	           return OldF.renameTo(NewF);
	        } catch (Exception e) {
	        	Toast.makeText(BA.applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
	        	return false;
	        }

	}
	
    public boolean renameONINTERNALL(String strFrom, String strTo)
    {
    	
      try 
      {
           // getInternalSd() gives a File, and its string form has no trailing separator. strFrom
           // must therefore start with one, e.g. "/a.txt".
           File  dFileFrom = new File(getInternalSd()+strFrom);
           File dFileTo = new File(getInternalSd()+strTo);
           return dFileFrom.renameTo(dFileTo);
        } catch (Exception e) {
        	
        	Toast.makeText(BA.applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
        	return false;
        }

   
    }
	
	/**
	 * mkdirs also creates any missing parents, so "a/b/c" works in one call; an existing folder is
	 * left untouched.
	 */
	public void creatfolder(String name)
	{
		File folder= new File(getRemovablePath()+name);
		if(!folder.exists())
		{
			folder.mkdirs();
		}
		
	}

	/**
	 * Places a copy of the source directory inside the target rather than merging their contents,
	 * so copying "photos" into "backup" gives "backup/photos".
	 */
	public void copyDirectoryToDirectory_In_SD(String oldDirFrom,String oldWhereToCopy) throws IOException
	{
		
		File sourceLocation = new File(getRemovablePath()+oldDirFrom);
		File targetLocation = new File(getRemovablePath()+oldWhereToCopy);
		FileUtils.copyDirectoryToDirectory(sourceLocation,targetLocation);
		
	}
	
	@SuppressWarnings("deprecation")
	private File getInternalSd() {
		return( Environment.getExternalStorageDirectory());
	}
	
	/**
	 * oldDirFrom is used as given and must be a full path, e.g. "/sdcard/photos", while the target
	 * is still resolved under the removable root.
	 */
	public void copyDirectoryToDirectory_General(String oldDirFrom,String oldWhereToCopy) throws IOException
	{
		
		File sourceLocation = new File(oldDirFrom);
		File targetLocation = new File(getRemovablePath()+oldWhereToCopy);
		FileUtils.copyDirectoryToDirectory(sourceLocation,targetLocation);
		
		
	}
	
	
	public void copyFileToDirectory_In_SD(String old,String oldWhereToCopy) throws IOException
	{
		
		File sourceLocation = new File(getRemovablePath()+old);
		File targetLocation = new File(getRemovablePath()+oldWhereToCopy);
				FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
		
	}

	
	
	public void copyFileToDirectory_General(String oldXAdress,String oldWhereToCopy) throws IOException
	{
		
		File sourceLocation = new File(oldXAdress);
		File targetLocation = new File(getRemovablePath()+oldWhereToCopy);
		FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
		
		
	}
	
    /**
     * The boolean is FileUtils' createDestDir flag: true creates a missing target directory, false
     * makes the move throw instead.
     */
    public  void moveDirectoryToDirectory_General(String oldDirFrom,String oldWhereToCopy,boolean creat_oldwheretocopy) throws IOException
    {
        File sourceLocation = new File(oldDirFrom);
        File targetLocation = new File(getRemovablePath()+oldWhereToCopy);

        FileUtils.moveDirectoryToDirectory(sourceLocation, targetLocation, creat_oldwheretocopy);
    	
    	
	}
	
	
    /**
     * Here too the third argument decides whether the target directory is created, whatever its
     * parameter name says.
     */
    public void moveDirectoryToDirectory_In_SD(String oldDirFrom,String oldWhereToCopy,boolean creat_OldDirFrom) throws IOException
    {
        File sourceLocation = new File(getRemovablePath()+oldDirFrom);
        File targetLocation = new File(getRemovablePath()+oldWhereToCopy);

        FileUtils.moveDirectoryToDirectory(sourceLocation, targetLocation, creat_OldDirFrom);
    	
    }
	
    public  void moveFileToDirectory_In_SD(String oldDirFrom,String oldWhereToCopy,boolean creat_oldwheretocopy) throws IOException
    {
        File sourceLocation = new File(getRemovablePath()+oldDirFrom);
        File targetLocation = new File(getRemovablePath()+oldWhereToCopy);

        FileUtils.moveFileToDirectory(sourceLocation, targetLocation, creat_oldwheretocopy);
    	
    	
    }
    
    
    public void moveFileToDirectory_General(String oldDirFrom,String oldWhereToCopy,boolean creat_oldwheretocopy) throws IOException
    {
        File sourceLocation = new File(oldDirFrom);
        File targetLocation = new File(getRemovablePath()+oldWhereToCopy);

        FileUtils.moveFileToDirectory(sourceLocation, targetLocation, creat_oldwheretocopy);
    	
    	
    }
    
	/**
	 * Returns false both for plain files and for paths that do not exist.
	 */
	public boolean isdir(String path)
	{
		
		File file=new File(getRemovablePath()+path);
			return file.isDirectory();
		
		
	} 
	
	
	
    /**
     * Both SD space queries return the fixed text when no removable root is found or it does not
     * exist, so callers always get a string.
     */
    public String getTotalspaseSdCard()
    {
    	String sdPath = getRemovablePath();
    	File sdcard= sdPath == null ? null : new File(sdPath);
    	if(sdcard != null && sdcard.exists())
    	{
    		return formatSize(sdcard.getTotalSpace());
    	}
    	else
    	{
    		return "sdcard not Exist";
    	}
    }
	
	
	
    public String getFreespaseSdCard()
    {
    	String sdPath = getRemovablePath();
    	File sdcard= sdPath == null ? null : new File(sdPath);
    	if(sdcard != null && sdcard.exists())
    	{
    		return formatSize(sdcard.getFreeSpace());
    	}
    	else
    	{
    		return "sdcard not Exist";
    	}
    }
	
	@SuppressWarnings("deprecation")
	public String getTotalspaseIntenal()
	{

		 // Same root as getInternalSd(), the primary external storage.
		 return formatSize(( Environment.getExternalStorageDirectory()).getTotalSpace());

	}
	public String getFreespaseInternal()
	{

		 return formatSize(( getInternalSd()).getFreeSpace());

	}
	
	/**
	 * Divides by 1024 at most twice, truncating each time, so MB is the largest unit: 5,000,000
	 * bytes gives 4882 KB and then "4MB", while 512 bytes gives "512" with no unit.
	 */
	private static String formatSize(long bytes) {
		   String unit = null;
		   if (bytes >= 1024) {
		      unit = "KB";
		      bytes /= 1024;    
		      if (bytes >= 1024) {
		         unit = "MB";
		         bytes /= 1024;
		      }
		   }

		   StringBuilder buf = new StringBuilder(Long.toString(bytes));
		   // Inserts a comma every three digits from the right. For "1430", i starts at 1 and
		   // gives "1,430", and the loop stops before 0 so no leading comma appears.
		   for (int i = buf.length() - 3; i > 0; i -= 3) {
		      buf.insert(i, ',');
		   }
		   if (unit != null) {
		      buf.append(unit);
		   }
		   return buf.toString();
		}
	
	
	/**
	 * Clears only one level: a child directory that still has contents is not removed, since
	 * File.delete removes only empty directories, and the parent is then removed only if every
	 * child went.
	 */
	public void delet(String path)
	{
		File dir= new File(getRemovablePath()+path);
	if(dir.isDirectory()){
		
		String[] file_dir = dir.list();

		for(String name: file_dir){
		    File child = new File(dir, name);
		    child.delete();
		
		
		}
		   dir.delete();
		   
		   
	} 
	else
	{
	dir.delete();
	
	}
	}
	

	

	/**
	 * Returns the root path of the removable SD card, taken from SECONDARY_STORAGE
	 * or from a list of well-known mount points.
	 * @return path of the removable SD card, or null if none is found
	 */
    public String getRemovablePath() {

String sp;
// SECONDARY_STORAGE may list several colon-separated roots. Only the first is used, with a
// separator appended so relative names can be concatenated.
if ((sp = System.getenv("SECONDARY_STORAGE")) != null) {
            final String[] SdcardArray = sp.split(":");
            sp=SdcardArray[0]+File.separator;
            final File sdCard = new File(sp);
            // mkdir fails on an existing directory, so the root is accepted if it could be created
            // or already is a directory.
            if (!(sdCard.mkdir() || sdCard.isDirectory())) {
            	sp=null;


            }
        }
        // Known mount points are tried in this order and the first that exists wins; each ends in
        // "/" like the environment-based root.
        if (sp == null) {

            if (new File ("/Removable/MicroSD/").exists()) {
            	sp = "/Removable/MicroSD/";
            } else if (new File ("/storage/extSdCard/").exists()) {
            	sp = "/storage/extSdCard/";
            } else if (new File ("/storage/sdcard1/").exists()) {
            	sp = "/storage/sdcard1/";
            } else if (new File ("/storage/usbcard1/").exists()) {
            	sp = "/storage/usbcard1/";
            } else if (new File ("/storage/external_SD/").exists()) {
            	sp = "/storage/external_SD/";

}
            // The fallback goes through the same directory check, so null comes back when no
            // usable root is found.
            if (sp != null) {
                final File sdCard = new File(sp);
                if (!(sdCard.mkdir() || sdCard.isDirectory())) {
                	sp=null;
                }
            }
        }
		return sp;
    }

	
}

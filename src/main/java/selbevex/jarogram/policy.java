/*
 * Holds no state: _process_globals sets nothing and returns an empty string.
 */
package selbevex.jarogram;

/**
 * Code module of the privacy policy; it holds no process globals yet.
 */
public class policy {
public static String  _process_globals() throws Exception{
return "";
}
}

// Stand-in for the B4A runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

/**
 * B4A's Colors also has more named colors such as Blue and Gray, plus methods such as RGB and
 * ARGB, none of which are here.
 */
public class Colors {
    public static final int Black = 0xFF000000;
    public static final int White = 0xFFFFFFFF;
    public static final int Red = 0xFFFF0000;
    public static final int Green = 0xFF00FF00;
    public static final int Yellow = 0xFFFFFF00;
    public static final int Transparent = 0;
}

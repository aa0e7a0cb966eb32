// Stand-in for B4A's runtime LayoutValues (served by no registry): the layout loader hands the
// device's layout values to a layout script; the scripts here take it as a parameter only.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}

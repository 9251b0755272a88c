// Stand-in for the menu builder a menu callback is told about.
package menu;

public final class MenuModel {
}

package app.adapters.click;

/**
 * Implemented by the drawer fragment whose onItemClick handles the drawer rows (see
 * OnItemClickRef).
 */
public interface NavigationItemListener {
}

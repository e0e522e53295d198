package ads.banner;

/** Marks the permission screen; it declares nothing. */
public interface PermissionContract {
}

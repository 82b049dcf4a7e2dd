package unnamed;

/**
 * Feature flags
 */

public final class BuildFlags {

    /**
     * Enable debug output like stack traces
     *
     */
    public static final Boolean DEBUG = Boolean.FALSE;
}

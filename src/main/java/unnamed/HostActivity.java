package unnamed;

/**
 * Base of the screens that host fragments or a service.
 */
public class HostActivity extends BaseActivity {
}

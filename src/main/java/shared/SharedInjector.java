package shared;

/**
 * Listed by the activity component's base, AppComponentBase, beside the injectors of the
 * activities; no activity injects through it.
 */
public interface SharedInjector {
}

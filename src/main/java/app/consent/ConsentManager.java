package app.consent;

import java.util.Map;

/**
 * The consent manager of a plugin that takes part in the app's flows: the keyboard manager's
 * callbacks read and apply the user's consent choices through it.
 */
public interface ConsentManager {

    /** Whether the stored consent ids are out of date. */
    boolean needsRefresh();

    /** Reads the consent ids again. */
    void refreshIds();

    /**
     * The choices to apply: all of them (given all), or the one of the consent type for the
     * provider; each consent name with whether it is given.
     */
    Map<String, Boolean> createChoices(boolean all, String consentType, String providerName);

    /** Applies the choices; null applies the stored ones again. */
    void applyChoices(Map<String, Boolean> choices);
}

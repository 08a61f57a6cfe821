/*
 * Stores the chosen language as a small integer preference and turns it into a Locale, a numeric
 * code or a tag string. setLanguage writes the preference and then applies it; applyLanguage and
 * both lookups read the same "LANGUAGE" preference with a default of 0, so any index other than 1
 * or 2 falls back to English.
 */
package apps.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import apps.util.PreferenceUtils;

import java.util.Locale;

public class LanguageManager {

    private static LanguageManager instance;

    public static LanguageManager getInstance() {
        if (instance == null)
            instance = new LanguageManager();

        return instance;
    }

    private LanguageManager(){

    }


    /**
     * Rewrites the locale on the context's current resource configuration in place and returns the
     * stored index, e.g. a stored 2 selects es-ES and returns 2.
     */
    public int applyLanguage(Context context) {
        int lang = (Integer) PreferenceUtils.getPreference(context, "LANGUAGE", 0, 1);
        Locale locale;
        switch ( lang ) {
            case 0:
                locale = Locale.ENGLISH;
                break;
            case 1:
                locale = Locale.FRANCE;
                break;
            case 2:
                locale = new Locale("es","ES");
                break;
            default:
                locale = Locale.ENGLISH;
        }

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
        return lang;
    }

    public void setLanguage(Context context, int lang) {
        PreferenceUtils.putPreference(context, "LANGUAGE", lang, 1);
        applyLanguage(context);
    }

    public int getLanguage(Context context) {
        int lang = (Integer) PreferenceUtils.getPreference(context, "LANGUAGE", 0, 1);
        return lang;
    }

    /**
     * Maps the stored index to a fixed number: 0 gives 0, 1 gives 4, 2 gives 6, and anything else
     * gives 0.
     */
    public int getLanguageCode(Context context) {
        int lang = getLanguage(context);
        switch ( lang ) {
            case 0:
                return 0;
            case 1:
                return 4;
            case 2:
                return 6;
            default:
                return 0;
        }
    }

  public String getLanguageTag(Context context) {
      int lang = getLanguage(context);
      switch ( lang ) {
          case 0:
              return "en_US";
          case 1:
              return "fr_rFR";
          case 2:
              return "es_rES";
          default:
              return "en_US";
      }
  }
}

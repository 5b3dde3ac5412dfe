package com.valvolin.fam.register.utils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Country names (English, sorted) for the country picker and their ISO 3166 two-letter codes,
 * the value stored and sent as country.
 */
public class CountryCodes {

    public static final String TAG = CountryCodes.class.getCanonicalName();

    private static CountryCodes countryCodes;

    public List<String> countryList = new ArrayList<>();
    private Map<String, String> codeMap = new HashMap<>();

    public static CountryCodes getInstance() {
        if (countryCodes == null) {
            countryCodes = new CountryCodes();
        }
        return countryCodes;
    }

    private CountryCodes() {
        for (String code : Locale.getISOCountries()) {
            String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
            countryList.add(name);
            codeMap.put(name, code);
        }
        Collections.sort(countryList, Collator.getInstance(Locale.ENGLISH));
    }

    /**
     * The code of a name from countryList, or "" for any other name.
     */
    public String getCode(String countryName) {
        String code = codeMap.get(countryName);
        return code == null ? "" : code;
    }
}

/*
 * Splits the part of a URL after its last '?' into a name-to-value map, without decoding.
 */
package com.galvirex.health.main.util;

import java.util.HashMap;

public class StringUtils {

    public static HashMap<String, Object> getParams(String url) {
        HashMap<String, Object> params = new HashMap<>();
        int position = url.lastIndexOf("?");
        if (position > 0) {
            String[] split = url.substring(position + 1).split("&");
            for (String s : split) {
                // A pair must split into exactly two parts, so 'a=1&b&c=2=3' yields only a=1; a
                // repeated name keeps its last value.
                String[] split1 = s.split("=");
                if (split1.length == 2) {
                    params.put(split1[0], split1[1]);
                }
            }
        }
        return params;
    }
}

/*
 * Stand-in for the ijkplayer widget's IjkMpOptions (the custom camera-preview widget is in no served
 * library): holds the player and codec options the app hands to IjkVideoView. No decoder reads them
 * here; the view logs them when they are applied.
 */
package tv.danmaku.ijk.media.widget;

import java.util.LinkedHashMap;
import java.util.Map;

public class IjkMpOptions {

    private final Map<String, Object> playerOptions = new LinkedHashMap<>();
    private final Map<String, Object> codecOptions = new LinkedHashMap<>();

    public static IjkMpOptions defaultOptions() {
        return new IjkMpOptions();
    }

    public void setPlayerOption(String name, long value) {
        playerOptions.put(name, value);
    }

    public void setPlayerOption(String name, String value) {
        playerOptions.put(name, value);
    }

    public void setCodecOption(String name, String value) {
        codecOptions.put(name, value);
    }

    @Override
    public String toString() {
        return "player=" + playerOptions + ", codec=" + codecOptions;
    }
}

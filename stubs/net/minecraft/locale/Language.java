// Stand-in of Minecraft 1.20.1 (not the game): the en_us translations.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;
import net.minecraftforge.fml.loading.ClasspathResources;

public final class Language {
    private static final Map<String, String> TABLE = new HashMap<>();

    private Language() {}

    /** Plain: reads every assets/<ns>/lang/en_us.json on the classpath. */
    public static void loadAll() {
        for (String json : ClasspathResources.find("assets/[^/]+/lang/en_us\\.json").values())
            JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> TABLE.put(e.getKey(), e.getValue().getAsString()));
    }

    /** The translation, or the key itself when there is none. */
    public static String getOrDefault(String key) { return TABLE.getOrDefault(key, key); }
}

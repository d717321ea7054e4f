// Stand-in of Minecraft 1.20.1 (not the game): checked JSON member access.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    private GsonHelper() {}

    public static JsonObject m_13930_(JsonObject json, String member) {
        return check(json.get(member), member, "JsonObject", JsonElement::isJsonObject).getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject json, String member) {
        return check(json.get(member), member, "JsonArray", JsonElement::isJsonArray).getAsJsonArray();
    }

    public static String m_13805_(JsonElement json, String name) {
        return check(json, name, "string", JsonElement::isJsonPrimitive).getAsString();
    }

    private static JsonElement check(JsonElement e, String name, String type, java.util.function.Predicate<JsonElement> ok) {
        if (e == null) throw new JsonSyntaxException("Missing " + name + ", expected to find a " + type);
        if (!ok.test(e)) throw new JsonSyntaxException("Expected " + name + " to be a " + type + ", was " + e);
        return e;
    }
}

/*
 * Binds a subclass's public @ConfigField fields to a JSON file and keeps the two in step in both
 * directions. init makes the parent folder and loads the file. It rewrites the whole file when the
 * file or any key is missing, then starts a daemon timer that checks the file's modification time
 * every second. load and save both record that time in lastModified, so writes made through set
 * are not taken for outside edits. Any other change makes the timer thread run load and then
 * onReload.
 */
package me.telnero.deathSpectator.ConfigAPI;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.telnero.deathSpectator.ConfigAPI.Anotations.ConfigCategory;
import me.telnero.deathSpectator.ConfigAPI.Anotations.ConfigField;

/**
 * Keeps the @ConfigField fields in a JSON file and reads it back when it changes.
 * A @ConfigCategory("x") field sits in the object "x", without its "x_" prefix.
 */
public abstract class ConfigAPI {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final File file;
    private long lastModified;

    public ConfigAPI(String path) {
        this.file = new File(path);
    }

    public void init() {
        // The path needs a parent folder: for a bare file name getParentFile is null and this line
        // throws.
        file.getParentFile().mkdirs();
        // Saving after a partial load keeps the values just read and adds defaults for the missing
        // keys, so a file holding only deathMessage.message gains "fadeOut": 2.
        if (!load()) {
            save();
        }
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                if (file.lastModified() != lastModified) {
                    load();
                    onReload();
                }
            }
        }, 1000, 1000);
    }

    public void onReload() {
    }

    /**
     * Matches the declared type exactly, so boolean.class lists primitive boolean fields only, and
     * the names keep their category prefix.
     */
    public List<String> getElements(Class<?> type) {
        return fields().stream().filter(field -> field.getType() == type).map(Field::getName).toList();
    }

    public void set(String name, Object value) {
        try {
            getClass().getField(name).set(this, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
        save();
    }

    private List<Field> fields() {
        return Arrays.stream(getClass().getFields()).filter(field -> field.isAnnotationPresent(ConfigField.class)).toList();
    }

    private static String key(Field field) {
        ConfigCategory category = field.getAnnotation(ConfigCategory.class);
        // Drops the category plus one separator character: deathMessage_message under the category
        // deathMessage gives the key message.
        return category == null ? field.getName() : field.getName().substring(category.value().length() + 1);
    }

    private static JsonObject section(JsonObject root, Field field) {
        ConfigCategory category = field.getAnnotation(ConfigCategory.class);
        if (category != null && !root.has(category.value())) {
            root.add(category.value(), new JsonObject());
        }
        return category == null ? root : root.getAsJsonObject(category.value());
    }

    private synchronized boolean load() {
        lastModified = file.lastModified();
        if (!file.exists()) {
            return false;
        }
        // Errors are printed, not thrown, and complete keeps its value, so a file that fails to
        // parse counts as complete and init does not overwrite it.
        boolean complete = true;
        try {
            JsonObject root = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
            for (Field field : fields()) {
                JsonElement value = section(root, field).get(key(field));
                if (value == null) {
                    complete = false;
                } else {
                    field.set(this, GSON.fromJson(value, field.getType()));
                }
            }
        } catch (Exception e) {
            System.err.println("Error reading " + file + ": " + e);
        }
        return complete;
    }

    private synchronized void save() {
        JsonObject root = new JsonObject();
        try {
            for (Field field : fields()) {
                // A new root is built each time, so keys that match no field are dropped from the
                // file.
                section(root, field).add(key(field), GSON.toJsonTree(field.get(this)));
            }
            Files.writeString(file.toPath(), GSON.toJson(root));
        } catch (Exception e) {
            System.err.println("Error writing " + file + ": " + e);
        }
        lastModified = file.lastModified();
    }
}

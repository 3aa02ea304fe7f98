package app.core.session;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-class lookups of reflected fields, made once and kept.
 */
public class ReflectionCache {

    private static final Map<Class<?>, HashMap<String, Field>> annotatedFields = new ConcurrentHashMap<>();

    /**
     * The fields of the class and its superclasses that carry @SerializedName, by their JSON name.
     */
    public static HashMap<String, Field> getAnnotatedFields(Class<?> type) {
        return annotatedFields.computeIfAbsent(type, t -> {
            HashMap<String, Field> fields = new HashMap<>();
            for (Class<?> c = t; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    SerializedName name = field.getAnnotation(SerializedName.class);
                    if (name != null) {
                        fields.putIfAbsent(name.value(), field);
                    }
                }
            }
            return fields;
        });
    }

    /**
     * Whether the name is the class's simple name, e.g. "GuardOn" for GuardOn.class.
     */
    public static boolean matchesSimpleName(String name, Class<?> type) {
        return type.getSimpleName().equals(name);
    }
}

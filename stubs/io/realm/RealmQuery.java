/* Stand-in for Realm's RealmQuery: filters a class's stored objects by field values. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class RealmQuery<E> {
    private final List<E> candidates;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(List<E> candidates) {
        this.candidates = candidates;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    /**
     * Returns a fixed list of the objects present when where() was called, whereas Realm's
     * RealmResults are live and update as the stored objects change.
     */
    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E item : candidates) {
            if (matches(item)) {
                matches.add(item);
            }
        }
        return new RealmResults<>(matches);
    }

    /** The first match, or null. */
    public E findFirst() {
        List<E> matches = findAll();
        return matches.isEmpty() ? null : matches.get(0);
    }

    private boolean matches(E item) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = read(item, fields.get(i));
            Object wanted = values.get(i);
            if (actual == null ? wanted != null : !actual.equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Object item, String name) {
        for (Class<?> type = item.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(item);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + item.getClass().getName());
    }
}

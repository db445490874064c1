// Stand-in for the database behind the app's backend (api.example): in-memory tables of
// string-valued rows, seeded at start from stubs/backend/seed.json.

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

final class Store {
    /** Seed strings may hold dates relative to today: @d+N (yyyy-MM-dd), @s+N (epoch seconds, 09:00), @ms+N (epoch ms, 10:00). */
    private static final Pattern RELATIVE = Pattern.compile("@(d|s|ms)([+-]\\d+)");

    final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    /** Seed sections that are not tables (weather per city, portal pages). */
    final JSONObject other = new JSONObject();

    static Store load(Path seedFile) throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        Store store = new Store();
        for (Object k : seed.keySet()) {
            String key = (String) k;
            Object value = normalise(seed.get(key));
            JSONArray array = value instanceof JSONArray ? (JSONArray) value : null;
            if (array != null && (array.length() == 0 || array.opt(0) instanceof JSONObject)) {
                List<JSONObject> rows = store.table(key);
                for (int i = 0; i < array.length(); i++) {
                    rows.add(array.getJSONObject(i));
                }
            } else {
                store.other.put(key, value);
            }
        }
        return store;
    }

    /** Every scalar becomes a string (the app reads all fields as strings); relative dates are resolved. */
    static Object normalise(Object value) {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            JSONObject r = new JSONObject();
            for (Object k : o.keySet()) {
                Object v = o.get((String) k);
                if (v != JSONObject.NULL) {
                    r.put((String) k, normalise(v));
                }
            }
            return r;
        }
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            JSONArray r = new JSONArray();
            for (int i = 0; i < a.length(); i++) {
                r.put(normalise(a.get(i)));
            }
            return r;
        }
        return resolve(String.valueOf(value));
    }

    static String resolve(String s) {
        Matcher m = RELATIVE.matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            LocalDate day = LocalDate.now().plusDays(Integer.parseInt(m.group(2)));
            String v;
            if (m.group(1).equals("d")) {
                v = day.toString();
            } else if (m.group(1).equals("s")) {
                v = String.valueOf(day.atTime(9, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
            } else {
                v = String.valueOf(day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
            m.appendReplacement(out, v);
        }
        m.appendTail(out);
        return out.toString();
    }

    List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (test.test(row)) {
                result.add(row);
            }
        }
        return result;
    }

    List<JSONObject> where(String table, String key, String value) {
        return where(table, r -> r.optString(key, "").equals(value));
    }

    JSONObject one(String table, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JSONObject row : table(table)) {
            if (row.optString(key, "").equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Next numeric id of a table: one above the largest present (ids are numeric strings). */
    String nextId(String table, String key) {
        long max = 0;
        for (JSONObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(row.optString(key, "0")));
            } catch (NumberFormatException e) {
                // non-numeric ids are skipped
            }
        }
        return String.valueOf(max + 1);
    }

    JSONObject insert(String table, JSONObject row) {
        table(table).add(row);
        return row;
    }

    void delete(String table, Predicate<JSONObject> test) {
        Iterator<JSONObject> it = table(table).iterator();
        while (it.hasNext()) {
            if (test.test(it.next())) {
                it.remove();
            }
        }
    }
}

package app.resources;

import static org.junit.Assert.assertEquals;

import com.belroria.terbarudng.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

/** The numbers that app/resources write into the code name the same resources as the generated R. */
public class ResourceIdsTest {

    @Test
    public void numberedIdsMatchGeneratedR() throws Exception {
        Class<?>[] owners = {ViewIds.class, DrawableIds.class, StringIds.class, RawIds.class};
        int checked = 0;
        for (Class<?> owner : owners) {
            for (Field field : owner.getDeclaredFields()) {
                // Only static int fields hold resource ids; other members are skipped.
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) continue;
                int value = field.getInt(null);
                Class<?> type = Class.forName(R.class.getName() + "$" + typeOf(value));
                assertEquals(owner.getSimpleName() + "." + field.getName(), value, type.getField(field.getName()).getInt(null));
                checked++;
            }
        }
        // Pins the number of fields compared, so a field that goes unchecked or is added changes
        // this count.
        assertEquals(674, checked);
    }

    private static String typeOf(int value) {
        // The upper 16 bits pick the R inner class to compare against; any prefix not listed is
        // looked up in string.
        switch (value >>> 16) {
            case 0x7f08: return "drawable";
            case 0x7f0a: return "id";
            case 0x7f10: return "raw";
            default: return "string";
        }
    }
}

/*
 * Checks that every int constant in R's nested classes equals the constant with the same class and
 * field name in target/R.java, which is read as text and searched by regex; the test fails when a
 * name is absent or the numbers differ.
 */
package com.belvevik.knuckles.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
    /** Every int of R stands with the same name and value in the R.java that aapt wrote. */
    @Test
    public void everyIdMatchesTheResourceAaptPackaged() throws Exception {
        String generated = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Arrays such as int[] fields are skipped, since only plain int fields are
                // compared.
                if (field.getType() != int.class) continue;
                String name = type.getSimpleName() + "." + field.getName();
                // The tempered ((?!class ).)*? part keeps the match inside this nested class, so a
                // field name shared with another class is not matched there.
                Matcher m = Pattern.compile("(?s)class " + type.getSimpleName() + " \\{((?!class ).)*?\\bint "
                        + field.getName() + " ?= ?(\\w+);").matcher(generated);
                assertTrue("aapt made no " + name, m.find());
                // Integer.decode accepts both hex literals with 0x and plain decimal values.
                assertEquals(name, field.getInt(null), (int) Integer.decode(m.group(2)));
            }
        }
    }
}

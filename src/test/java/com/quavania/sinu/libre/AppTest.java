/*
 * Robolectric tests that check the packaged app as Android resolves it: the manifest's label,
 * icon, banner and network config; every generated R id mapping back to its own name; and that
 * engine resources open by id. All tests share the runtime Application's Resources.
 */
package com.quavania.sinu.libre;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources resources = app.getResources();

    @Test
    public void appLoadsAsAndroidReadsIt() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("Sinu Libre", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.drawable.banner, info.banner);
        assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
    }

    @Test
    public void everyIdInRKeepsItsValue() throws Exception {
        // Each nested R class names a resource type, so R.drawable.banner must resolve to
        // "com.quavania.sinu.libre:drawable/banner". An id that points at another entry fails
        // here.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field id : type.getFields()) {
                assertEquals("com.quavania.sinu.libre:" + type.getSimpleName() + "/" + id.getName(),
                        resources.getResourceName(id.getInt(null)));
            }
        }
    }

    @Test
    public void engineResourcesOpenById() throws Exception {
        assertNotNull(resources.getDrawable(R.drawable.corona_statusbar_icon_default, null));
        // read() returns -1 on an empty stream, so this passes only when the raw resource has at
        // least one byte.
        assertTrue(resources.openRawResource(R.raw.corona_map_view2).read() >= 0);
        XmlResourceParser xml = resources.getXml(R.xml.network_security_config);
        // Skips the start-document event and any non-element events until the parser reaches the
        // root element.
        while (xml.next() != XmlResourceParser.START_TAG) {
        }
        assertEquals("network-security-config", xml.getName());
    }
}

/*
 * Checks that each public field of DrawableIds, LayoutIds and StringIds holds the id of a resource
 * whose entry name equals the field's name and whose type matches its class, then loads one
 * drawable, layout and string.
 */
package app.resource.ids

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    @Test
    fun everyIdIsItsOwnResourceAndLoads() {
        val app = RuntimeEnvironment.getApplication()
        val types = mapOf(DrawableIds::class.java to "drawable", LayoutIds::class.java to "layout", StringIds::class.java to "string")
        for ((ids, type) in types) {
            for (field in ids.fields) {
                // getInt(null) reads the field statically, so every field must be a static
                // int-compatible value.
                val id = field.getInt(null)
                assertEquals(field.name, app.resources.getResourceEntryName(id))
                assertEquals(type, app.resources.getResourceTypeName(id))
            }
        }
        assertNotNull(app.getDrawable(DrawableIds.btn_checkbox_checked_mtrl))
        assertNotNull(LayoutInflater.from(app).inflate(LayoutIds.custom_dialog, null))
        assertEquals("Navigate up", app.getString(StringIds.abc_action_bar_up_description))
    }
}

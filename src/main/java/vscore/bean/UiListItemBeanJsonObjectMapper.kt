/*
 * Converts UiListItemBean to and from JSON using Jackson streaming tokens, for LoganSquare. parse
 * consumes one object and hands each key and its value to parseField. parseField stores string
 * values directly and sends object values to a mapper: SelfActionBean and Ui_attribute have their
 * own, and every nested UiListItemBean goes back through this same mapper, so parsing recurses as
 * deep as the JSON nests. serialize does the reverse, writing keys in alphabetical order and
 * leaving out nested parts that are null. The three mappers are looked up once in the companion
 * and shared by every instance.
 */
package vscore.bean

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.torvofen.vs_sdk.vscore.bean.SelfActionBean
import com.torvofen.vs_sdk.vscore.bean.Ui_attribute
import java.io.IOException

/**
 * The backtick name follows the Class$$JsonObjectMapper pattern LoganSquare looks for when asked
 * for a mapper of UiListItemBean, so renaming it would stop LoganSquare from finding it.
 */
class `UiListItemBean$$JsonObjectMapper` : JsonMapper<UiListItemBean>() {
    companion object {

        private val COM_TORVOFEN_VS_SDK_VSCORE_BEAN_SELFACTIONBEAN__JSONOBJECTMAPPER =
            LoganSquare.mapperFor(
                SelfActionBean::class.java
            )

        private
        val COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UI_ATTRIBUTE__JSONOBJECTMAPPER =
            LoganSquare.mapperFor(
                Ui_attribute::class.java
            )

        /**
         * This is the mapper for UiListItemBean itself and is used for every nested part, which is
         * what makes both parse and serialize recursive.
         */
        private val VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER =
            LoganSquare.mapperFor(
                UiListItemBean::class.java
            )
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser?): UiListItemBean? {
        // The instance is created before any checks but is returned only if the value turns out to
        // be an object.
        val instance = UiListItemBean()
        // A parser fresh from a stream has no current token yet, so it is stepped once; nested
        // calls from parseField arrive already on START_OBJECT and skip this step.
        if (jsonParser!!.currentToken == null) {
            jsonParser.nextToken()
        }
        // A JSON null, string, number or array is skipped whole and null is returned, so for
        // example "play_btn": null or "play_btn": [] leaves that property null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass starts on a FIELD_NAME, and nested objects are fully consumed by the recursive
        // parse, so the END_OBJECT that stops this loop is this object's own.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // Moves from the key to its value, which is where parseField expects the parser to be.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // If parseField left the value unread, as for an unknown key or an object given where
            // a string is expected, this skips the whole subtree so the next pass lands on the
            // next key. On a scalar, or on the END_OBJECT left by a recursive parse, it does
            // nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: UiListItemBean?, fieldName: String?, jsonParser: JsonParser?) {
        // Keys are compared exactly and case-sensitively. A key that matches none of the branches
        // is ignored, and a repeated key overwrites the earlier value.
        if ("action".equals(fieldName)) {
            // The action object is handed to the SelfActionBean mapper looked up in the companion.
            instance!!.action =
                COM_TORVOFEN_VS_SDK_VSCORE_BEAN_SELFACTIONBEAN__JSONOBJECTMAPPER.parse(
                    jsonParser
                )
        } else if ("bottom_btn".equals(fieldName)) {
            // Recursion: the nested object is parsed by this same class, and a value that is not
            // an object yields null.
            instance!!.bottom_btn = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("color".equals(fieldName)) {
            // getValueAsString(null) returns null for JSON null, objects and arrays, so the let
            // keeps the "" default. A number or boolean comes back as its text; for example,
            // "color": 16 stores "16".
            jsonParser!!.getValueAsString(null)?.let { instance!!.color = it }
        } else if ("corner_radius".equals(fieldName)) {
            jsonParser!!.getValueAsString(null)?.let { instance!!.corner_radius = it }
        } else if ("english_title".equals(fieldName)) {
            instance!!.english_title = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("first_title".equals(fieldName)) {
            instance!!.first_title = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("font".equals(fieldName)) {
            jsonParser!!.getValueAsString(null)?.let { instance!!.font = it }
        } else if ("genre_resolution".equals(fieldName)) {
            instance!!.genre_resolution =
                VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("listen_num".equals(fieldName)) {
            instance!!.listen_num = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("magazine_author".equals(fieldName)) {
            instance!!.magazine_author =
                VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("main_img_view".equals(fieldName)) {
            instance!!.main_img_view =
                VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("main_title".equals(fieldName)) {
            instance!!.main_title = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("num_genre".equals(fieldName)) {
            instance!!.num_genre = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("play_btn".equals(fieldName)) {
            instance!!.play_btn = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("program_author".equals(fieldName)) {
            instance!!.program_author =
                VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("read_num".equals(fieldName)) {
            instance!!.read_num = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("right_btn".equals(fieldName)) {
            instance!!.right_btn = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("sec_title".equals(fieldName)) {
            instance!!.sec_title = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("self_main".equals(fieldName)) {
            instance!!.self_main = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("sub_items".equals(fieldName)) {
            // sub_items is the root of the sub_items.ui_list.play_btn.action and
            // sub_items.ui_list.self_main.action paths read by the bean's getters, so those
            // getters return an action only when each of these levels parses as an object.
            instance!!.sub_items = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("sub_title".equals(fieldName)) {
            instance!!.sub_title = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("title".equals(fieldName)) {
            jsonParser!!.getValueAsString(null)?.let { instance!!.title = it }
        } else if ("ui_attribute".equals(fieldName)) {
            // ui_attribute is parsed by its own mapper rather than by this one.
            instance!!.ui_attribute =
                COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UI_ATTRIBUTE__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("ui_list".equals(fieldName)) {
            instance!!.ui_list = VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
        } else if ("ui_type".equals(fieldName)) {
            jsonParser!!.getValueAsString(null)?.let { instance!!.ui_type = it }
        } else if ("vs_height".equals(fieldName)) {
            jsonParser!!.getValueAsString(null)?.let { instance!!.vs_height = it }
        } else if ("vs_width".equals(fieldName)) {
            jsonParser!!.getValueAsString(null)?.let { instance!!.vs_width = it }
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        `object`: UiListItemBean?,
        jsonGenerator: JsonGenerator?,
        writeStartAndEnd: Boolean
    ) {
        // Passing false lets a caller write these fields into an object it has already opened and
        // will close itself.
        if (writeStartAndEnd) {
            jsonGenerator!!.writeStartObject()
        }
        // Keys are written in alphabetical order, and an object-valued property is written only
        // when it is non-null, so an absent part produces no key at all rather than a JSON null.
        if (`object`!!.action != null) {
            jsonGenerator!!.writeFieldName("action")
            // Passing true makes the nested mapper write its own braces around the action's
            // fields.
            COM_TORVOFEN_VS_SDK_VSCORE_BEAN_SELFACTIONBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.action, jsonGenerator, true
            )
        }
        if (`object`!!.bottom_btn != null) {
            jsonGenerator!!.writeFieldName("bottom_btn")
            // Recursion mirrors parse: this same mapper writes each nested UiListItemBean as a
            // full object, so a tree of depth n produces n levels of nested braces.
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.bottom_btn,
                jsonGenerator,
                true
            )
        }
        // String properties are declared non-null with a "" default, so these keys appear on every
        // call, as "" when never set.
        if (`object`!!.color != null) {
            jsonGenerator!!.writeStringField("color", `object`!!.color)
        }
        if (`object`!!.corner_radius != null) {
            jsonGenerator!!.writeStringField("corner_radius", `object`!!.corner_radius)
        }
        if (`object`!!.english_title != null) {
            jsonGenerator!!.writeFieldName("english_title")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.english_title,
                jsonGenerator!!,
                true
            )
        }
        if (`object`!!.first_title != null) {
            jsonGenerator!!.writeFieldName("first_title")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.first_title,
                jsonGenerator!!,
                true
            )
        }
        if (`object`!!.font != null) {
            jsonGenerator!!.writeStringField("font", `object`!!.font)
        }
        if (`object`!!.genre_resolution != null) {
            jsonGenerator!!.writeFieldName("genre_resolution")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.genre_resolution,
                jsonGenerator!!,
                true
            )
        }
        if (`object`!!.listen_num != null) {
            jsonGenerator!!.writeFieldName("listen_num")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.listen_num,
                jsonGenerator,
                true
            )
        }
        if (`object`!!.magazine_author != null) {
            jsonGenerator!!.writeFieldName("magazine_author")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.magazine_author,
                jsonGenerator!!,
                true
            )
        }
        if (`object`!!.main_img_view != null) {
            jsonGenerator!!.writeFieldName("main_img_view")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.main_img_view,
                jsonGenerator,
                true
            )
        }
        if (`object`!!.main_title != null) {
            jsonGenerator!!.writeFieldName("main_title")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.main_title,
                jsonGenerator!!,
                true
            )
        }
        if (`object`!!.num_genre != null) {
            jsonGenerator!!.writeFieldName("num_genre")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.num_genre,
                jsonGenerator,
                true
            )
        }
        if (`object`!!.play_btn != null) {
            jsonGenerator!!.writeFieldName("play_btn")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.play_btn,
                jsonGenerator,
                true
            )
        }
        if (`object`!!.program_author != null) {
            jsonGenerator!!.writeFieldName("program_author")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.program_author,
                jsonGenerator!!,
                true
            )
        }
        if (`object`!!.read_num != null) {
            jsonGenerator!!.writeFieldName("read_num")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.read_num,
                jsonGenerator,
                true
            )
        }
        if (`object`!!.right_btn != null) {
            jsonGenerator!!.writeFieldName("right_btn")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.right_btn,
                jsonGenerator,
                true
            )
        }
        if (`object`!!.sec_title != null) {
            jsonGenerator!!.writeFieldName("sec_title")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.sec_title,
                jsonGenerator,
                true
            )
        }
        if (`object`!!.self_main != null) {
            jsonGenerator!!.writeFieldName("self_main")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.self_main,
                jsonGenerator,
                true
            )
        }
        // Writing sub_items recursively carries the ui_list, play_btn and self_main levels with
        // it, so the paths read by the bean's getters are written out in full.
        if (`object`!!.sub_items != null) {
            jsonGenerator!!.writeFieldName("sub_items")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.sub_items,
                jsonGenerator,
                true
            )
        }
        if (`object`!!.sub_title != null) {
            jsonGenerator!!.writeFieldName("sub_title")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.sub_title,
                jsonGenerator,
                true
            )
        }
        if (`object`!!.title != null) {
            jsonGenerator!!.writeStringField("title", `object`!!.title)
        }
        if (`object`!!.ui_attribute != null) {
            jsonGenerator!!.writeFieldName("ui_attribute")
            COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UI_ATTRIBUTE__JSONOBJECTMAPPER.serialize(
                `object`!!.ui_attribute, jsonGenerator!!, true
            )
        }
        if (`object`!!.ui_list != null) {
            jsonGenerator!!.writeFieldName("ui_list")
            VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(
                `object`!!.ui_list,
                jsonGenerator,
                true
            )
        }
        if (`object`!!.ui_type != null) {
            jsonGenerator!!.writeStringField("ui_type", `object`!!.ui_type)
        }
        if (`object`!!.vs_height != null) {
            jsonGenerator!!.writeStringField("vs_height", `object`!!.vs_height)
        }
        if (`object`!!.vs_width != null) {
            jsonGenerator!!.writeStringField("vs_width", `object`!!.vs_width)
        }
        // Closes the object only if this call opened it, which keeps braces balanced for the
        // caller.
        if (writeStartAndEnd) {
            jsonGenerator!!.writeEndObject()
        }
    }
}

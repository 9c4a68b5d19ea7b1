/*
 * Maps RouteItemBean for LoganSquare. parse reads one JSON object into a new bean through
 * parseField and returns null when the input is not an object. serialize writes both colors as
 * numbers and both strings.
 */
package vscore.bean

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

// LoganSquare resolves this mapper by its class name.
class `RouteItemBean$$JsonObjectMapper` : JsonMapper<RouteItemBean>() {

    @Throws(IOException::class)
    public override fun parse(jsonParser: JsonParser): RouteItemBean? {
        var instance = RouteItemBean()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            // Moves from the field name to its value, so parseField reads the value token.
            jsonParser.nextToken()
            parseField(instance!!, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance!!
    }

    @Throws(IOException::class)
    public override fun parseField(instance: RouteItemBean, fieldName: String?, jsonParser: JsonParser) {
        if ("normal_color".equals(fieldName)) {
            // getValueAsInt turns a numeric string such as "12" into 12 and gives 0 for null or
            // for an object or array.
            instance.normal_color = jsonParser.getValueAsInt()
        } else if ("normal_title".equals(fieldName)) {
            // The properties are non-null Strings, so a null result from a JSON null, object or
            // array is dropped and the title keeps its "" default or its earlier value.
            jsonParser.getValueAsString(null)?.let { instance.normal_title = it }
        } else if ("route".equals(fieldName)) {
            jsonParser.getValueAsString(null)?.let { instance.route = it }
        } else if ("selected_color".equals(fieldName)) {
            instance.selected_color = jsonParser.getValueAsInt()
        }
    }

    @Throws(IOException::class)
    public override fun serialize(routeItemBean: RouteItemBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // The colors are written without a check, so a bean that was never parsed still emits
        // normal_color 0.
        jsonGenerator.writeNumberField("normal_color", routeItemBean.normal_color)
        if(routeItemBean.normal_title != null) {
            jsonGenerator.writeStringField("normal_title", routeItemBean.normal_title)
        }
        if(routeItemBean.route != null) {
            jsonGenerator.writeStringField("route", routeItemBean.route)
        }
        jsonGenerator.writeNumberField("selected_color", routeItemBean.selected_color)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}

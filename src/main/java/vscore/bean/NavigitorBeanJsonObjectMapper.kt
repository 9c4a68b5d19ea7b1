/*
 * Maps NavigitorBean to and from JSON for LoganSquare. parse steps through one object's fields and
 * passes each name, with the parser on its value, to parseField, which copies the four known
 * string keys and ignores the rest. serialize writes each non-null field, and with
 * writeStartAndEnd false it writes the fields without braces.
 */
package vscore.bean

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

// LoganSquare resolves this mapper by its class name.
public class `NavigitorBean$$JsonObjectMapper` : JsonMapper<NavigitorBean>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): NavigitorBean? {
        var instance = NavigitorBean()

        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance!!, fieldName, jsonParser)
            // After parseField, skipChildren consumes a nested object or array value, so the next
            // nextToken lands on a field name or the closing brace; for scalars it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: NavigitorBean, fieldName: String?, jsonParser: JsonParser) {
		if ("can_guide".equals(fieldName)) {
			// getValueAsString(null) gives null for a JSON null or an object or array, so
			// {"can_guide": null} sets can_guide to null and serialize then omits that key.
			instance.can_guide = jsonParser.getValueAsString(null)
		} else if ("module_id".equals(fieldName)) {
			instance.module_id = jsonParser.getValueAsString(null)
		} else if ("nav_desc".equals(fieldName)) {
			instance.nav_desc = jsonParser.getValueAsString(null)
		} else if ("pic_source".equals(fieldName)) {
			instance.pic_source = jsonParser.getValueAsString(null)
		}
	}

    @Throws(IOException::class)
    override fun serialize(navigitorBean: NavigitorBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
		if(navigitorBean.can_guide != null) {
			jsonGenerator.writeStringField("can_guide", navigitorBean.can_guide);
		}
		if(navigitorBean.module_id != null) {
			jsonGenerator.writeStringField("module_id", navigitorBean.module_id);
		}
		if(navigitorBean.nav_desc != null) {
			jsonGenerator.writeStringField("nav_desc", navigitorBean.nav_desc);
		}
		if(navigitorBean.pic_source != null) {
			jsonGenerator.writeStringField("pic_source", navigitorBean.pic_source);
		}
		if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}

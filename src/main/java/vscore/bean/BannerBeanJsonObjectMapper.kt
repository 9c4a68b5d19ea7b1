/*
 * Maps BannerBean for LoganSquare. parse walks the tokens of one JSON object and hands each value
 * to parseField, which sets nothing, so a parsed bean keeps its defaults. serialize writes either
 * an empty object or nothing.
 */
package vscore.bean

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

// LoganSquare resolves this mapper by its class name.
public class `BannerBean$$JsonObjectMapper` : JsonMapper<BannerBean>() {

    @Throws(IOException::class)
    public override fun parse(jsonParser: JsonParser): BannerBean? {
        var instance = BannerBean()
        // A parser that has not been read yet sits before the first token, so it is advanced once.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Any value that is not an object, such as an array, is skipped whole and parse returns
        // null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance!!, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    public override fun parseField(instance: BannerBean, fieldName: String?, jsonParser: JsonParser) {
    }

    @Throws(IOException::class)
    public override fun serialize(bannerBean: BannerBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}

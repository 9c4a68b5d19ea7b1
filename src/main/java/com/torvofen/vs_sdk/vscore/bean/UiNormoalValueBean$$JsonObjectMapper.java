/*
 * Converts UiNormoalValueBean objects to and from JSON through LoganSquare's JsonMapper. parse
 * reads one object, and parseField picks out the two string keys vs_normal_color and
 * vs_selected_color. serialize writes whichever of the two is non-null.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UiNormoalValueBean$$JsonObjectMapper extends JsonMapper<UiNormoalValueBean> {
    /**
     * Returns null when the value is not an object, and RouterItemBean$$JsonObjectMapper then
     * stores that null as ui_normoal_value.
     */
    public UiNormoalValueBean parse(JsonParser jsonParser) throws IOException {
        UiNormoalValueBean instance = new UiNormoalValueBean();
        // Advances once when no token has been read yet, so the check below sees the opening
        // brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            // Keys other than the two colours fall through parseField, and skipChildren then skips
            // any object or array they hold.
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(UiNormoalValueBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("vs_normal_color".equals(fieldName)) {
            instance.setVs_normal_color(jsonParser.getValueAsString(null));
        } else if ("vs_selected_color".equals(fieldName)) {
            instance.setVs_selected_color(jsonParser.getValueAsString(null));
        }
    }

    /**
     * Writes {} when both colours are null and writeStartAndEnd is true.
     */
    public void serialize(UiNormoalValueBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getVs_normal_color() != null) {
            jsonGenerator.writeStringField("vs_normal_color", object.getVs_normal_color());
        }
        if (object.getVs_selected_color() != null) {
            jsonGenerator.writeStringField("vs_selected_color", object.getVs_selected_color());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

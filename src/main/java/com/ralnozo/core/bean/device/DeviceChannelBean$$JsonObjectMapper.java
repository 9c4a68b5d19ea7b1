/*
 * Converts DeviceChannelBean objects to and from JSON with Jackson's streaming API. parse loops
 * over one object's fields and passes each value to parseField, which assigns public fields
 * directly and builds the picsrc_list array through its setter. serialize writes every non-null
 * field, always writes isPlaying, and drops null entries inside picsrc_list.
 */
package com.ralnozo.core.bean.device;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DeviceChannelBean$$JsonObjectMapper extends JsonMapper<DeviceChannelBean> {

    @Override
    public DeviceChannelBean parse(JsonParser jsonParser) throws IOException {
        DeviceChannelBean instance = new DeviceChannelBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass consumes one field name, its value and any nested content, ending when the
        // object's closing brace is reached.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(DeviceChannelBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            instance.id = jsonParser.getValueAsString(null);
        } else if ("ids".equals(fieldName)) {
            instance.ids = jsonParser.getValueAsString(null);
        } else if ("isPlaying".equals(fieldName)) {
            // getValueAsBoolean gives false for values it cannot read as a boolean, such as null.
            instance.isPlaying = jsonParser.getValueAsBoolean();
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("picsrc_list".equals(fieldName)) {
            // Only a JSON array fills the list; any other value, a JSON null included, sets
            // picsrc_list to null instead of an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    String item_1;
                    
                    // A JSON null element gives null here, so ["a", null] parses into a two-entry
                    // list holding "a" and null.
                    item_1 = jsonParser.getValueAsString(null);
                    
                    collection1.add(item_1);
                }
                // The list is built as an ArrayList because setPicsrc_list takes that concrete
                // type.
                instance.setPicsrc_list( collection1);
            } else {
                instance.setPicsrc_list(null);
            }
        } else if ("sort_order".equals(fieldName)) {
            instance.sort_order = jsonParser.getValueAsString(null);
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(DeviceChannelBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.id != null) {
            jsonGenerator.writeStringField("id", object.id);
        }
        if (object.ids != null) {
            jsonGenerator.writeStringField("ids", object.ids);
        }
        // The primitive flag has no null state, so it is written on every call, false by default.
        jsonGenerator.writeBooleanField("isPlaying", object.isPlaying);
        // name starts non-null in the bean, so it is written unless a caller has set it to null.
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        List<String> lsontempPicsrcList = object.getPicsrc_list();
        if (lsontempPicsrcList != null) {
            jsonGenerator.writeFieldName("picsrc_list");
            jsonGenerator.writeStartArray();

            for (String tmpPicsrcListElement : lsontempPicsrcList) {
                // Null elements are left out, so a parsed list of "a" and null writes back as the
                // one-element array ["a"].
                if (tmpPicsrcListElement != null) {
                    jsonGenerator.writeString(tmpPicsrcListElement);
                }
            }

            jsonGenerator.writeEndArray();
        }
        if (object.sort_order != null) {
            jsonGenerator.writeStringField("sort_order", object.sort_order);
        }
        if (object.type != null) {
            jsonGenerator.writeStringField("type", object.type);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

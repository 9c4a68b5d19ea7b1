/*
 * Converts HardwareWifiConnectionBean objects to and from JSON with Jackson's streaming parser and
 * generator. parse walks one object's fields and passes each to parseField, which calls the setter
 * whose upper-case key matches. serialize writes the three strings only when non-null and
 * SECURITY_TYPE always.
 */
package com.ralnozo.core.bean.device;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HardwareWifiConnectionBean$$JsonObjectMapper extends JsonMapper<HardwareWifiConnectionBean> {

    @Override
    public HardwareWifiConnectionBean parse(JsonParser jsonParser) throws IOException {
        HardwareWifiConnectionBean instance = new HardwareWifiConnectionBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Input that is not an object, including a JSON null, is skipped and produces null.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested object or array parseField left unread, keeping the loop on field
            // names.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(HardwareWifiConnectionBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Key matching is exact and case-sensitive, so a key such as device_user is ignored.
        if ("DEVICE_USER".equals(fieldName)) {
            instance.setDEVICE_USER(jsonParser.getValueAsString(null));
        } else if ("PRODUCT_ENTRY_KEY".equals(fieldName)) {
            instance.setPRODUCT_ENTRY_KEY(jsonParser.getValueAsString(null));
        } else if ("SECURITY_TYPE".equals(fieldName)) {
            // A missing or unreadable value leaves 0, since getValueAsInt returns 0 when it cannot
            // convert.
            instance.setSECURITY_TYPE(jsonParser.getValueAsInt());
        } else if ("WIFI_AP_TAG".equals(fieldName)) {
            instance.setWIFI_AP_TAG(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(HardwareWifiConnectionBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getDEVICE_USER() != null) {
            jsonGenerator.writeStringField("DEVICE_USER", object.getDEVICE_USER());
        }
        if (object.getPRODUCT_ENTRY_KEY() != null) {
            jsonGenerator.writeStringField("PRODUCT_ENTRY_KEY", object.getPRODUCT_ENTRY_KEY());
        }
        // The int is always written, so a bean that never had SECURITY_TYPE set still emits 0.
        jsonGenerator.writeNumberField("SECURITY_TYPE", object.getSECURITY_TYPE());
        if (object.getWIFI_AP_TAG() != null) {
            jsonGenerator.writeStringField("WIFI_AP_TAG", object.getWIFI_AP_TAG());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

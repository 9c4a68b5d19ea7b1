/*
 * Converts ShopBean objects to and from JSON for the LoganSquare library, using Jackson's
 * streaming parser and generator. parse checks that the stream is on an object, then reads it key
 * by key. It passes each value to parseField, which sets the matching property through its setter,
 * and skips any nested structure so the loop stays on keys. serialize writes the same fourteen
 * keys back, dropping null strings but always writing the int fields. The class keeps no fields,
 * so each call depends only on its arguments.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class ShopBean$$JsonObjectMapper extends JsonMapper<ShopBean> {

    @Override
    public ShopBean parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
        ShopBean instance = new ShopBean();
        // A parser that has not started yet has no current token, so advancing once puts it on the
        // first one. A parser already inside a larger document is read from where it stands.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as an array or a JSON null, returns null instead of an
        // empty bean. skipChildren first consumes an array whole, so the caller's stream ends up
        // past it.
        if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // When a value is an object or array, for example an unknown key holding [1,2], this
            // jumps to its closing token. The next nextToken then lands on a key or on the final
            // END_OBJECT.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ShopBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        // a null name matches no field; switch on a null String would throw
        if (fieldName == null) {
            return;
        }
        // Matching is exact and case-sensitive, so "Area" is ignored. A key seen twice keeps its
        // last value.
        switch (fieldName) {
            case "area":
                instance.setArea(jsonParser.getValueAsString(null));
                break;
            case "collectNumber":
                // getValueAsInt falls back to 0 for values it cannot read as an int, so null or
                // "abc" gives 0, while the string "7" gives 7.
                instance.setCollectNumber(jsonParser.getValueAsInt());
                break;
            case "concat":
                instance.setConcat(jsonParser.getValueAsString(null));
                break;
            case "hardwareNumber":
                instance.setHardwareNumber(jsonParser.getValueAsInt());
                break;
            case "mname":
                instance.setMname(jsonParser.getValueAsString(null));
                break;
            case "mobile":
                instance.setMobile(jsonParser.getValueAsString(null));
                break;
            case "planNumber":
                instance.setPlanNumber(jsonParser.getValueAsInt());
                break;
            case "pmid":
                instance.setPmid(jsonParser.getValueAsString(null));
                break;
            case "set_content":
                instance.setSet_content(jsonParser.getValueAsInt());
                break;
            case "set_playplan":
                instance.setSet_playplan(jsonParser.getValueAsInt());
                break;
            case "sname":
                instance.setSname(jsonParser.getValueAsString(null));
                break;
            case "subAccountNumber":
                instance.setSubAccountNumber(jsonParser.getValueAsInt());
                break;
            case "uname":
                instance.setUname(jsonParser.getValueAsString(null));
                break;
            case "vip_expires":
                instance.setVip_expires(jsonParser.getValueAsString(null));
                break;
        }
    }

    @Override
    public void serialize(ShopBean object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out, but the int fields below are always written, so an int
        // missing from parsed input comes back out as 0.
        if (object.getArea() != null) {
            jsonGenerator.writeStringField("area", object.getArea());
        }
        jsonGenerator.writeNumberField("collectNumber", object.getCollectNumber());
        if (object.getConcat() != null) {
            jsonGenerator.writeStringField("concat", object.getConcat());
        }
        jsonGenerator.writeNumberField("hardwareNumber", object.getHardwareNumber());
        if (object.getMname() != null) {
            jsonGenerator.writeStringField("mname", object.getMname());
        }
        if (object.getMobile() != null) {
            jsonGenerator.writeStringField("mobile", object.getMobile());
        }
        jsonGenerator.writeNumberField("planNumber", object.getPlanNumber());
        if (object.getPmid() != null) {
            jsonGenerator.writeStringField("pmid", object.getPmid());
        }
        jsonGenerator.writeNumberField("set_content", object.getSet_content());
        jsonGenerator.writeNumberField("set_playplan", object.getSet_playplan());
        if (object.getSname() != null) {
            jsonGenerator.writeStringField("sname", object.getSname());
        }
        jsonGenerator.writeNumberField("subAccountNumber", object.getSubAccountNumber());
        if (object.getUname() != null) {
            jsonGenerator.writeStringField("uname", object.getUname());
        }
        if (object.getVip_expires() != null) {
            jsonGenerator.writeStringField("vip_expires", object.getVip_expires());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

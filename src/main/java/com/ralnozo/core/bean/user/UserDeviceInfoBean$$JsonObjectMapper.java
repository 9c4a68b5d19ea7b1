/*
 * Converts UserDeviceInfoBean to and from JSON with Jackson's streaming parser and generator.
 * parse checks that the stream is on an object, then for each key moves to the value and hands it
 * to parseField, which sets the matching property through its setter. skipChildren afterwards
 * steps over any nested object or array, so the loop always resumes on a key. serialize writes the
 * thirty-two keys in a fixed order, writing string properties only when non-null and int
 * properties always. Only accessors declared in UserDeviceInfoBean are called, none inherited from
 * BaseLavaBean.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class UserDeviceInfoBean$$JsonObjectMapper extends JsonMapper<UserDeviceInfoBean> {

    @Override
    public UserDeviceInfoBean parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
        com.ralnozo.core.bean.user.UserDeviceInfoBean instance = new com.ralnozo.core.bean.user.UserDeviceInfoBean();
        // A parser not yet started has no current token, so one nextToken moves it to the first. A
        // parser already positioned, for example on a nested object in a larger response, is read
        // from there.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object start, including a JSON null or an array, returns null.
        // skipChildren first consumes an array whole, so the stream ends up past the rejected
        // value.
        if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass begins on a key, and reaching END_OBJECT stops the loop, so {} gives a bean
        // whose strings are null and ints are 0.
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // parseField reads the current value but never advances, so this step is what moves
            // from the key to its value.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Without this, a nested value such as "extra": {"a": 1} would leave the parser inside
            // it, and the next pass would read "a" as a top-level key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserDeviceInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        // a null name matches no field; switch on a null String would throw
        if (fieldName == null) {
            return;
        }
        // Keys match exactly, so "Device_id" or "deviceId" are ignored. A key that appears twice
        // keeps its later value.
        switch (fieldName) {
            case "batch":
                instance.setBatch(jsonParser.getValueAsString(null));
                break;
            case "capacity":
                // getValueAsInt converts where it can: 12.9 becomes 12, the string "12" becomes
                // 12, true becomes 1, and null or unparsable text becomes 0.
                instance.setCapacity(jsonParser.getValueAsInt());
                break;
            case "creat_time":
                instance.setCreat_time(jsonParser.getValueAsString(null));
                break;
            case "device_id":
                instance.setDevice_id(jsonParser.getValueAsString(null));
                break;
            case "device_name":
                instance.setDevice_name(jsonParser.getValueAsString(null));
                break;
            case "device_version":
                instance.setDevice_version(jsonParser.getValueAsString(null));
                break;
            case "dip":
                instance.setDip(jsonParser.getValueAsString(null));
                break;
            case "dmac":
                instance.setDmac(jsonParser.getValueAsString(null));
                break;
            case "expired":
                // expired is read as a number, unlike isvalid and is_start below, which keep
                // whatever text the JSON holds.
                instance.setExpired(jsonParser.getValueAsInt());
                break;
            case "factory_name":
                instance.setFactory_name(jsonParser.getValueAsString(null));
                break;
            case "id":
                instance.setId(jsonParser.getValueAsInt());
                break;
            case "is_link_mqtt":
                // Read as an int, so both the string "1" and the number 1 make isLinkMqtt() true.
                instance.setIs_link_mqtt(jsonParser.getValueAsInt());
                break;
            case "is_start":
                // getValueAsString(null) gives the text of any scalar, so a boolean true is stored
                // as "true" and a number 0 as "0". JSON null, objects and arrays give null.
                instance.setIs_start(jsonParser.getValueAsString(null));
                break;
            case "isvalid":
                instance.setIsvalid(jsonParser.getValueAsString(null));
                break;
            case "lan_mac":
                instance.setLan_mac(jsonParser.getValueAsString(null));
                break;
            case "last_time":
                instance.setLast_time(jsonParser.getValueAsInt());
                break;
            case "last_upgrade_url_time":
                instance.setLast_upgrade_url_time(jsonParser.getValueAsString(null));
                break;
            case "max_version":
                instance.setMax_version(jsonParser.getValueAsString(null));
                break;
            case "mid":
                instance.setMid(jsonParser.getValueAsInt());
                break;
            case "occupy":
                instance.setOccupy(jsonParser.getValueAsInt());
                break;
            case "oem_id":
                instance.setOem_id(jsonParser.getValueAsString(null));
                break;
            case "produce_date":
                instance.setProduce_date(jsonParser.getValueAsString(null));
                break;
            case "progress":
                instance.setProgress(jsonParser.getValueAsInt());
                break;
            case "remainder":
                instance.setRemainder(jsonParser.getValueAsInt());
                break;
            case "service_no":
                instance.setService_no(jsonParser.getValueAsString(null));
                break;
            case "song_num":
                instance.setSong_num(jsonParser.getValueAsInt());
                break;
            case "start_time":
                instance.setStart_time(jsonParser.getValueAsString(null));
                break;
            case "uname":
                instance.setUname(jsonParser.getValueAsString(null));
                break;
            case "upgrade_type":
                instance.setUpgrade_type(jsonParser.getValueAsInt());
                break;
            case "version":
                instance.setVersion(jsonParser.getValueAsString(null));
                break;
            case "vip_expires":
                // vip_expires is an int in this bean, so a text value here that is not a whole
                // number, such as a formatted date, is stored as 0.
                instance.setVip_expires(jsonParser.getValueAsInt());
                break;
            case "wifi_mac":
                instance.setWifi_mac(jsonParser.getValueAsString(null));
                break;
        }
    }

    @Override
    public void serialize(UserDeviceInfoBean object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
        // With false, only the fields are written, letting a caller place them inside an object it
        // opens and closes itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are skipped, so parsing this output leaves them null again.
        if (object.getBatch() != null) {
            jsonGenerator.writeStringField("batch", object.getBatch());
        }
        // Ints are written every time, so a value that was absent on input is written as 0.
        jsonGenerator.writeNumberField("capacity", object.getCapacity());
        if (object.getCreat_time() != null) {
            jsonGenerator.writeStringField("creat_time", object.getCreat_time());
        }
        if (object.getDevice_id() != null) {
            jsonGenerator.writeStringField("device_id", object.getDevice_id());
        }
        if (object.getDevice_name() != null) {
            jsonGenerator.writeStringField("device_name", object.getDevice_name());
        }
        if (object.getDevice_version() != null) {
            jsonGenerator.writeStringField("device_version", object.getDevice_version());
        }
        if (object.getDip() != null) {
            jsonGenerator.writeStringField("dip", object.getDip());
        }
        if (object.getDmac() != null) {
            jsonGenerator.writeStringField("dmac", object.getDmac());
        }
        jsonGenerator.writeNumberField("expired", object.getExpired());
        if (object.getFactory_name() != null) {
            jsonGenerator.writeStringField("factory_name", object.getFactory_name());
        }
        jsonGenerator.writeNumberField("id", object.getId());
        jsonGenerator.writeNumberField("is_link_mqtt", object.getIs_link_mqtt());
        if (object.getIs_start() != null) {
            jsonGenerator.writeStringField("is_start", object.getIs_start());
        }
        if (object.getIsvalid() != null) {
            jsonGenerator.writeStringField("isvalid", object.getIsvalid());
        }
        if (object.getLan_mac() != null) {
            jsonGenerator.writeStringField("lan_mac", object.getLan_mac());
        }
        jsonGenerator.writeNumberField("last_time", object.getLast_time());
        if (object.getLast_upgrade_url_time() != null) {
            jsonGenerator.writeStringField("last_upgrade_url_time", object.getLast_upgrade_url_time());
        }
        if (object.getMax_version() != null) {
            jsonGenerator.writeStringField("max_version", object.getMax_version());
        }
        jsonGenerator.writeNumberField("mid", object.getMid());
        jsonGenerator.writeNumberField("occupy", object.getOccupy());
        if (object.getOem_id() != null) {
            jsonGenerator.writeStringField("oem_id", object.getOem_id());
        }
        if (object.getProduce_date() != null) {
            jsonGenerator.writeStringField("produce_date", object.getProduce_date());
        }
        jsonGenerator.writeNumberField("progress", object.getProgress());
        jsonGenerator.writeNumberField("remainder", object.getRemainder());
        if (object.getService_no() != null) {
            jsonGenerator.writeStringField("service_no", object.getService_no());
        }
        jsonGenerator.writeNumberField("song_num", object.getSong_num());
        if (object.getStart_time() != null) {
            jsonGenerator.writeStringField("start_time", object.getStart_time());
        }
        if (object.getUname() != null) {
            jsonGenerator.writeStringField("uname", object.getUname());
        }
        jsonGenerator.writeNumberField("upgrade_type", object.getUpgrade_type());
        if (object.getVersion() != null) {
            jsonGenerator.writeStringField("version", object.getVersion());
        }
        // Written as a number, matching how parseField reads it.
        jsonGenerator.writeNumberField("vip_expires", object.getVip_expires());
        if (object.getWifi_mac() != null) {
            jsonGenerator.writeStringField("wifi_mac", object.getWifi_mac());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

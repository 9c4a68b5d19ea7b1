/*
 * Converts DataListItemBean to and from JSON through Jackson's streaming parser and generator, as
 * a LoganSquare JsonMapper. parse checks that the parser sits on an object, then walks its keys,
 * hands each value to parseField and skips whatever that value left unread. parseField matches the
 * key against fixed names and stores the value through the bean's setters. serialize writes the
 * fields back in alphabetical key order. It leaves out null reference fields but always writes the
 * int fields. The nested "actions" object goes through the shared ActionBean mapper in both
 * directions.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DataListItemBean$$JsonObjectMapper extends JsonMapper<DataListItemBean> {
  /**
   * Looked up once when the class loads, and reused by parseField and serialize for the "actions"
   * key.
   */
  private static final JsonMapper<ActionBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ACTIONBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActionBean.class);

  @Override
  public DataListItemBean parse(JsonParser jsonParser) throws IOException {
    DataListItemBean instance = new DataListItemBean();
    // A fresh parser has no current token yet, so it is stepped onto the first one. A parser
    // already placed on a value, as when another mapper delegates here, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For any non-object value (array, scalar or JSON null) the method returns null, not an empty
    // bean. skipChildren consumes a whole array so the caller resumes after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the extra nextToken moves onto its value. The
    // loop stops at the END_OBJECT that matches this object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, such as an unknown
      // key, this jumps to its closing token, so its inner keys are not read as keys of this bean.
      // On scalars, and after a nested mapper has already stopped on END_OBJECT, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DataListItemBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("actions".equals(fieldName)) {
      instance.setActions(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ACTIONBEAN__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("b_subscribe".equals(fieldName)) {
      // An explicit JSON null stores a null Boolean, replacing the bean's default of false. Any
      // other token goes through getValueAsBoolean, which gives false when it cannot convert the
      // value.
      instance.setB_subscribe(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("duration".equals(fieldName)) {
      // getValueAsInt coerces numeric text and yields 0 for null or unconvertible values, e.g.
      // "duration": "120" gives 120 and "duration": null gives 0.
      instance.setDuration(jsonParser.getValueAsInt());
    } else if ("english_name".equals(fieldName)) {
      // getValueAsString(null) returns the text of scalar values, so "id": 42 gives "42". It
      // returns null for JSON null and for objects or arrays.
      instance.setEnglish_name(jsonParser.getValueAsString(null));
    } else if ("genre".equals(fieldName)) {
      instance.setGenre(jsonParser.getValueAsString(null));
    } else if ("half_picsrc".equals(fieldName)) {
      instance.setHalf_picsrc(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("isCollected".equals(fieldName)) {
      instance.setIsCollected(jsonParser.getValueAsInt());
    } else if ("isnew".equals(fieldName)) {
      instance.setIsnew(jsonParser.getValueAsInt());
    } else if ("logo".equals(fieldName)) {
      instance.setLogo(jsonParser.getValueAsString(null));
    } else if ("logo1".equals(fieldName)) {
      instance.setLogo1(jsonParser.getValueAsString(null));
    } else if ("newc_picsrc".equals(fieldName)) {
      instance.setNewc_picsrc(jsonParser.getValueAsString(null));
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("program_num".equals(fieldName)) {
      instance.setProgram_num(jsonParser.getValueAsInt());
    } else if ("pub_time".equals(fieldName)) {
      instance.setPub_time(jsonParser.getValueAsInt());
    } else if ("rank".equals(fieldName)) {
      instance.setRank(jsonParser.getValueAsInt());
    } else if ("resource_type".equals(fieldName)) {
      instance.setResource_type(jsonParser.getValueAsInt());
    } else if ("song_num".equals(fieldName)) {
      instance.setSong_num(jsonParser.getValueAsInt());
    } else if ("subscribe_type".equals(fieldName)) {
      instance.setSubscribe_type(jsonParser.getValueAsInt());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("vip_level".equals(fieldName)) {
      instance.setVip_level(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(DataListItemBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The key is written first, then the nested mapper is called with true so that ActionBean
    // becomes its own braced object under that key.
    if (object.getActions() != null) {
      jsonGenerator.writeFieldName("actions");
      COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ACTIONBEAN__JSONOBJECTMAPPER.serialize(object.getActions(), jsonGenerator, true);
    }

    // A null b_subscribe is left out entirely, so a JSON null read by parseField comes back out as
    // an absent key.
    if (object.getB_subscribe() != null) {
      jsonGenerator.writeBooleanField("b_subscribe", object.getB_subscribe());
    }

    // Primitive ints are always written, so an int key missing from the input is written back as
    // an explicit 0.
    jsonGenerator.writeNumberField("duration", object.getDuration());
    if (object.getEnglish_name() != null) {
      jsonGenerator.writeStringField("english_name", object.getEnglish_name());
    }

    if (object.getGenre() != null) {
      jsonGenerator.writeStringField("genre", object.getGenre());
    }

    if (object.getHalf_picsrc() != null) {
      jsonGenerator.writeStringField("half_picsrc", object.getHalf_picsrc());
    }

    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }

    jsonGenerator.writeNumberField("isCollected", object.getIsCollected());
    jsonGenerator.writeNumberField("isnew", object.getIsnew());
    if (object.getLogo() != null) {
      jsonGenerator.writeStringField("logo", object.getLogo());
    }

    if (object.getLogo1() != null) {
      jsonGenerator.writeStringField("logo1", object.getLogo1());
    }

    if (object.getNewc_picsrc() != null) {
      jsonGenerator.writeStringField("newc_picsrc", object.getNewc_picsrc());
    }

    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }

    jsonGenerator.writeNumberField("program_num", object.getProgram_num());
    jsonGenerator.writeNumberField("pub_time", object.getPub_time());
    jsonGenerator.writeNumberField("rank", object.getRank());
    jsonGenerator.writeNumberField("resource_type", object.getResource_type());
    jsonGenerator.writeNumberField("song_num", object.getSong_num());
    jsonGenerator.writeNumberField("subscribe_type", object.getSubscribe_type());
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }

    jsonGenerator.writeNumberField("vip_level", object.getVip_level());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

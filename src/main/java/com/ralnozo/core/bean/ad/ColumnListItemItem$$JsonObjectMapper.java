/*
 * Maps ColumnListItemItem to and from JSON. parseField matches each key and stores strings through
 * getValueAsString, the two durations and priority as numbers, and resource through the Resource
 * mapper, with schedule_id going to id. serialize writes string fields and resource only when
 * non-null but always writes the three numeric fields, so a missing popup_interval_time comes back
 * as 0.
 */
package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ColumnListItemItem$$JsonObjectMapper extends JsonMapper<ColumnListItemItem> {
  /**
   * Fetched once from LoganSquare and shared for every nested resource value.
   */
  private static final JsonMapper<Resource> COM_RALNOZO_CORE_BEAN_AD_RESOURCE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Resource.class);

  public ColumnListItemItem parse(JsonParser jsonParser) throws IOException {
    ColumnListItemItem instance = new ColumnListItemItem();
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
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value parseField did not consume, such as an object under an unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ColumnListItemItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("create_time".equals(fieldName)) {
      instance.setCreate_time(jsonParser.getValueAsString(null));
    } else if ("end_time".equals(fieldName)) {
      instance.setEndTime(jsonParser.getValueAsString(null));
    } else if ("schedule_id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("popup_interval_time".equals(fieldName)) {
      // getValueAsLong parses numeric strings, so "30" gives 30, and falls back to 0 for null,
      // non-numeric text, objects and arrays.
      instance.setPopupIntervalTime(jsonParser.getValueAsLong());
    } else if ("popup_type".equals(fieldName)) {
      instance.setPopupType(jsonParser.getValueAsString(null));
    } else if ("priority".equals(fieldName)) {
      // getValueAsInt converts the same way, so "2" gives 2 and an invalid value sets 0; an absent
      // key leaves the default 0.
      instance.setPriority(jsonParser.getValueAsInt());
    } else if ("reset_record".equals(fieldName)) {
      instance.setReset_record(jsonParser.getValueAsString(null));
    } else if ("resource".equals(fieldName)) {
      instance.setResource(COM_RALNOZO_CORE_BEAN_AD_RESOURCE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("skip_over_time".equals(fieldName)) {
      instance.setSkipOverTime(jsonParser.getValueAsLong());
    } else if ("start_time".equals(fieldName)) {
      instance.setStartTime(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(ColumnListItemItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCreate_time() != null) {
      jsonGenerator.writeStringField("create_time", object.getCreate_time());
    }
    if (object.getEndTime() != null) {
      jsonGenerator.writeStringField("end_time", object.getEndTime());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("schedule_id", object.getId());
    }
    // Written even when 0, so an entry parsed without this key serializes "popup_interval_time":0
    // rather than leaving the key out.
    jsonGenerator.writeNumberField("popup_interval_time", object.getPopupIntervalTime());
    if (object.getPopupType() != null) {
      jsonGenerator.writeStringField("popup_type", object.getPopupType());
    }
    jsonGenerator.writeNumberField("priority", object.getPriority());
    if (object.getReset_record() != null) {
      jsonGenerator.writeStringField("reset_record", object.getReset_record());
    }
    // Nested through the Resource mapper with its own braces, because writeStartAndEnd is true.
    if (object.getResource() != null) {
      jsonGenerator.writeFieldName("resource");
      COM_RALNOZO_CORE_BEAN_AD_RESOURCE__JSONOBJECTMAPPER.serialize(object.getResource(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("skip_over_time", object.getSkipOverTime());
    if (object.getStartTime() != null) {
      jsonGenerator.writeStringField("start_time", object.getStartTime());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

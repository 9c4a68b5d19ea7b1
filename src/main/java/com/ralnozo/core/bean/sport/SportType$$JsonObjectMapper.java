/*
 * Reads and writes SportType JSON with Jackson streaming. Each style_list entry goes through the
 * SportStyle mapper, which in turn maps each style's levels, so one parse call fills the whole
 * type, style and level tree. parse loops over an object's fields and passes them to parseField.
 * serialize writes keys alphabetically and leaves out null strings and a null list.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SportType$$JsonObjectMapper extends JsonMapper<SportType> {
  /**
   * Resolved once through LoganSquare. Its parse expects the parser positioned on or just before
   * an element's START_OBJECT.
   */
  private static final JsonMapper<SportStyle> SPORTSTYLE_MAPPER = LoganSquare.mapperFor(SportStyle.class);

  @Override
  public SportType parse(JsonParser jsonParser) throws IOException {
    SportType instance = new SportType();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as null returns null instead of an empty SportType.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at this object's END_OBJECT. Nested objects are consumed either by their own
    // mappers or by skipChildren.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value that parseField did not read, such as an object under an unrecognised
      // key, so the next loop step lands on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SportType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("duration".equals(fieldName)) {
      // getValueAsInt gives 0 for a value it cannot read as an int, such as null or a non-numeric
      // string.
      instance.setDuration(jsonParser.getValueAsInt());
    } else if ("hover_icon".equals(fieldName)) {
      instance.setHover_icon(jsonParser.getValueAsString(null));
    } else if ("icon".equals(fieldName)) {
      instance.setIcon(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("is_default".equals(fieldName)) {
      instance.setIs_default(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("style_list".equals(fieldName)) {
      // Example: "style_list":[{...},null] yields a two-entry list whose second entry is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SportStyle> collection1 = new ArrayList<SportStyle>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(SPORTSTYLE_MAPPER.parse(jsonParser));
        }
        instance.setStyle_list(collection1);
      } else {
        instance.setStyle_list(null);
      }
    }
  }

  @Override
  public void serialize(SportType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // duration, id and is_default are ints, so they are written even when unset, as 0.
    jsonGenerator.writeNumberField("duration", object.getDuration());
    if (object.getHover_icon() != null) {
      jsonGenerator.writeStringField("hover_icon", object.getHover_icon());
    }
    if (object.getIcon() != null) {
      jsonGenerator.writeStringField("icon", object.getIcon());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("is_default", object.getIs_default());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    final List<SportStyle> lslistStyle_list = object.getStyle_list();
    if (lslistStyle_list != null) {
      jsonGenerator.writeFieldName("style_list");
      jsonGenerator.writeStartArray();
      for (SportStyle element1 : lslistStyle_list) {
        // Skips null entries, which parse produces from non-object items.
        if (element1 != null) {
          SPORTSTYLE_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

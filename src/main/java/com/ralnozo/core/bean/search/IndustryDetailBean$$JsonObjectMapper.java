/*
 * Reads and writes IndustryDetailBean as a JSON object through LoganSquare's Jackson-based
 * JsonMapper. parse opens the object and feeds each key with its value to parseField. parseField
 * sets the scalar properties directly and builds the ChannelBean list through a shared ChannelBean
 * mapper. serialize emits the same keys, always including the number and boolean and including
 * strings and the list only when non-null.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class IndustryDetailBean$$JsonObjectMapper extends JsonMapper<IndustryDetailBean> {
  private static final JsonMapper<ChannelBean> CHANNEL_BEAN_MAPPER = LoganSquare.mapperFor(ChannelBean.class);

  @Override
  public IndustryDetailBean parse(JsonParser jsonParser) throws IOException {
    IndustryDetailBean instance = new IndustryDetailBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null yields null instead of a bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IndustryDetailBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bsubscribe".equals(fieldName)) {
      instance.setBsubscribe(jsonParser.getValueAsBoolean());
    } else if ("description".equals(fieldName)) {
      // Strings fall back to null, so a JSON null or a nested value leaves the property null.
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("half_picsrc".equals(fieldName)) {
      instance.setHalf_picsrc(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      // getValueAsInt coerces its input, so the string "42" becomes 42, and null or non-numeric
      // text gives 0.
      instance.setId(jsonParser.getValueAsInt());
    } else if ("industry_name".equals(fieldName)) {
      instance.setIndustry_name(jsonParser.getValueAsString(null));
    } else if ("list".equals(fieldName)) {
      // Any value other than an array, including JSON null or a single object, sets list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ChannelBean> list = new ArrayList<ChannelBean>();
        // Each step moves onto an element, and the ChannelBean mapper consumes it up to its
        // END_OBJECT. A null element comes back as a null entry in the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(CHANNEL_BEAN_MAPPER.parse(jsonParser));
        }
        instance.setList(list);
      } else {
        instance.setList(null);
      }
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(IndustryDetailBean object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Primitive properties are always written, even at false and 0.
    generator.writeBooleanField("bsubscribe", object.isBsubscribe());
    if (object.getDescription() != null) {
      generator.writeStringField("description", object.getDescription());
    }
    if (object.getHalf_picsrc() != null) {
      generator.writeStringField("half_picsrc", object.getHalf_picsrc());
    }
    generator.writeNumberField("id", object.getId());
    if (object.getIndustry_name() != null) {
      generator.writeStringField("industry_name", object.getIndustry_name());
    }
    List<ChannelBean> list = object.getList();
    if (list != null) {
      generator.writeFieldName("list");
      generator.writeStartArray();
      for (ChannelBean element : list) {
        // Null entries are dropped, so a list [a, null, b] goes out as a two-element array.
        if (element != null) {
          CHANNEL_BEAN_MAPPER.serialize(element, generator, true);
        }
      }
      generator.writeEndArray();
    }
    if (object.getPicsrc() != null) {
      generator.writeStringField("picsrc", object.getPicsrc());
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}

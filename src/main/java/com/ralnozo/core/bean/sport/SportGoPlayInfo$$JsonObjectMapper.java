/*
 * Converts SportGoPlayInfo to and from JSON. parseField fills ten string properties and reads
 * recommend as an int. serialize writes recommend every time and each string only when it is not
 * null, so a round trip drops null strings instead of writing JSON null. Unlike in Sport,
 * recommend here is numeric: JSON true reads as 1 and false as 0.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SportGoPlayInfo$$JsonObjectMapper extends JsonMapper<SportGoPlayInfo> {

  @Override
  public SportGoPlayInfo parse(JsonParser jsonParser) throws IOException {
    SportGoPlayInfo instance = new SportGoPlayInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // For {"title":"Run","x":{"a":1}}, the loop reads title and then x; parseField ignores x, and
    // skipChildren jumps to the end of the inner object, so the next nextToken reaches the outer
    // END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SportGoPlayInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are tested with equals in a single chain, so each value sets at most one property and
    // the key's case must match exactly.
    if ("back_color".equals(fieldName)) {
      instance.setBack_color(jsonParser.getValueAsString(null));
    } else if ("back_picsrc".equals(fieldName)) {
      instance.setBack_picsrc(jsonParser.getValueAsString(null));
    } else if ("eng_title".equals(fieldName)) {
      instance.setEng_title(jsonParser.getValueAsString(null));
    } else if ("level_name".equals(fieldName)) {
      instance.setLevel_name(jsonParser.getValueAsString(null));
    } else if ("recommend".equals(fieldName)) {
      // 1 stays 1, the string "1" becomes 1, and null or unparsable text gives 0.
      instance.setRecommend(jsonParser.getValueAsInt());
    } else if ("recommend_img".equals(fieldName)) {
      instance.setRecommend_img(jsonParser.getValueAsString(null));
    } else if ("style_name".equals(fieldName)) {
      instance.setStyle_name(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("type_eng_name".equals(fieldName)) {
      instance.setType_eng_name(jsonParser.getValueAsString(null));
    } else if ("type_name".equals(fieldName)) {
      instance.setType_name(jsonParser.getValueAsString(null));
    } else if ("type_other_icon".equals(fieldName)) {
      instance.setType_other_icon(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SportGoPlayInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBack_color() != null) {
      jsonGenerator.writeStringField("back_color", object.getBack_color());
    }
    if (object.getBack_picsrc() != null) {
      jsonGenerator.writeStringField("back_picsrc", object.getBack_picsrc());
    }
    if (object.getEng_title() != null) {
      jsonGenerator.writeStringField("eng_title", object.getEng_title());
    }
    if (object.getLevel_name() != null) {
      jsonGenerator.writeStringField("level_name", object.getLevel_name());
    }
    // Written as a number even when it is 0, so every output carries a recommend key.
    jsonGenerator.writeNumberField("recommend", object.getRecommend());
    if (object.getRecommend_img() != null) {
      jsonGenerator.writeStringField("recommend_img", object.getRecommend_img());
    }
    if (object.getStyle_name() != null) {
      jsonGenerator.writeStringField("style_name", object.getStyle_name());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getType_eng_name() != null) {
      jsonGenerator.writeStringField("type_eng_name", object.getType_eng_name());
    }
    if (object.getType_name() != null) {
      jsonGenerator.writeStringField("type_name", object.getType_name());
    }
    // The key is "type_other_icon", which differs from the "type_other_icon1" key used for
    // ShareBean.
    if (object.getType_other_icon() != null) {
      jsonGenerator.writeStringField("type_other_icon", object.getType_other_icon());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

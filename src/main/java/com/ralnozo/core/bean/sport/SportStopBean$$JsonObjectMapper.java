/*
 * Converts SportStopBean to and from JSON with Jackson's streaming parser and generator, as a
 * LoganSquare mapper. parse checks that the parser is on an object. For each field it moves to the
 * value and hands it to parseField, which matches the key and calls the matching setter. serialize
 * writes the string fields only when they are non-null, while the int and boolean fields are
 * always written.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SportStopBean$$JsonObjectMapper extends JsonMapper<SportStopBean> {
  public SportStopBean parse(JsonParser jsonParser) throws IOException {
    SportStopBean object = new SportStopBean();
    // A parser that has not been advanced yet has no current token, so it steps onto the first
    // token before the object check below.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null, an array or a scalar, is skipped whole
    // and yields null rather than an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, moves to its value and lets parseField read it. skipChildren
    // then jumps over any nested object or array that was not consumed, so the next nextToken
    // lands on the following field name. For a scalar value, skipChildren does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  /**
   * Unknown keys fall through with no effect. getValueAsInt yields 0 for values it cannot convert,
   * and getValueAsString(null) yields null for objects and arrays.
   */
  public void parseField(SportStopBean object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("back_img".equals(fieldName)) {
      object.setBack_img(jsonParser.getValueAsString(null));
    } else if ("calorie".equals(fieldName)) {
      object.setCalorie(jsonParser.getValueAsInt());
    } else if ("hasTimeText".equals(fieldName)) {
      object.setHasTimeText(jsonParser.getValueAsString(null));
    } else if ("icon".equals(fieldName)) {
      object.setIcon(jsonParser.getValueAsString(null));
    } else if ("isRecommend".equals(fieldName)) {
      // The JSON key keeps the "is" prefix, but the bean's accessors are
      // isRecommend()/setRecommend.
      object.setRecommend(jsonParser.getValueAsBoolean());
    } else if ("record_id".equals(fieldName)) {
      object.setRecord_id(jsonParser.getValueAsInt());
    } else if ("runTimeText".equals(fieldName)) {
      object.setRunTimeText(jsonParser.getValueAsString(null));
    } else if ("totalTime".equals(fieldName)) {
      object.setTotalTime(jsonParser.getValueAsInt());
    } else if ("typename".equals(fieldName)) {
      object.setTypename(jsonParser.getValueAsString(null));
    }
  }

  /**
   * Passing writeStartAndEnd as false writes only the fields, so a caller can place them inside an
   * object it has already opened.
   */
  public void serialize(SportStopBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBack_img() != null) {
      jsonGenerator.writeStringField("back_img", object.getBack_img());
    }
    // Primitives have no null state, so an unset calorie is written as 0 rather than left out.
    jsonGenerator.writeNumberField("calorie", object.getCalorie());
    if (object.getHasTimeText() != null) {
      jsonGenerator.writeStringField("hasTimeText", object.getHasTimeText());
    }
    if (object.getIcon() != null) {
      jsonGenerator.writeStringField("icon", object.getIcon());
    }
    jsonGenerator.writeBooleanField("isRecommend", object.isRecommend());
    jsonGenerator.writeNumberField("record_id", object.getRecord_id());
    if (object.getRunTimeText() != null) {
      jsonGenerator.writeStringField("runTimeText", object.getRunTimeText());
    }
    jsonGenerator.writeNumberField("totalTime", object.getTotalTime());
    if (object.getTypename() != null) {
      jsonGenerator.writeStringField("typename", object.getTypename());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

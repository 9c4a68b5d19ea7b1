/*
 * Maps Ui_attribute to and from JSON for LoganSquare. parse loops over the keys of one object and
 * hands each value to parseField, which copies the eight known keys into the bean through its
 * setters and ignores any other key. serialize writes the same keys back in alphabetical order.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Ui_attribute$$JsonObjectMapper extends JsonMapper<Ui_attribute> {
  @Override
  public Ui_attribute parse(JsonParser jsonParser) throws IOException {
    Ui_attribute instance = new Ui_attribute();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, null included, gives null instead of a bean, so a caller must
    // check the result before reading the layout from it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      // parseField reads only scalars, so skipChildren afterwards steps over a nested object or
      // array under an unknown key and keeps the loop on key boundaries.
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Ui_attribute instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Sizes may come as JSON numbers or strings; getValueAsString gives the text of either.
    if ("direction".equals(fieldName)) {
      // getValueAsInt gives 0 for null or for text it cannot parse, and the string "1" gives 1, so
      // a direction sent in either form is accepted.
      instance.setDirection(jsonParser.getValueAsInt());
    } else if ("horizontal_gap".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and also for an object or array value,
      // so in those cases the field is set to null.
      instance.setHorizontal_gap(jsonParser.getValueAsString(null));
    } else if ("item_height".equals(fieldName)) {
      instance.setItem_height(jsonParser.getValueAsString(null));
    } else if ("item_width".equals(fieldName)) {
      instance.setItem_width(jsonParser.getValueAsString(null));
    } else if ("left_padding".equals(fieldName)) {
      instance.setLeft_padding(jsonParser.getValueAsString(null));
    } else if ("right_padding".equals(fieldName)) {
      instance.setRight_padding(jsonParser.getValueAsString(null));
    } else if ("row_count".equals(fieldName)) {
      instance.setRow_count(jsonParser.getValueAsString(null));
    } else if ("vertical_gap".equals(fieldName)) {
      instance.setVertical_gap(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Ui_attribute object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // direction is an int and is always written, as 0 when it was never set. Each string field is
    // written only when it is not null, so a round trip drops keys that held JSON null.
    jsonGenerator.writeNumberField("direction", object.getDirection());
    if (object.getHorizontal_gap() != null) {
      jsonGenerator.writeStringField("horizontal_gap", object.getHorizontal_gap());
    }
    if (object.getItem_height() != null) {
      jsonGenerator.writeStringField("item_height", object.getItem_height());
    }
    if (object.getItem_width() != null) {
      jsonGenerator.writeStringField("item_width", object.getItem_width());
    }
    if (object.getLeft_padding() != null) {
      jsonGenerator.writeStringField("left_padding", object.getLeft_padding());
    }
    if (object.getRight_padding() != null) {
      jsonGenerator.writeStringField("right_padding", object.getRight_padding());
    }
    if (object.getRow_count() != null) {
      jsonGenerator.writeStringField("row_count", object.getRow_count());
    }
    if (object.getVertical_gap() != null) {
      jsonGenerator.writeStringField("vertical_gap", object.getVertical_gap());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

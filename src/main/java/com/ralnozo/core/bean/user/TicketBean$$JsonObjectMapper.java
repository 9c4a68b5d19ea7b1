/*
 * Maps TicketBean to and from a JSON object whose only known key is ticket. parse skips every
 * other key's value and returns null when the input is not an object.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TicketBean$$JsonObjectMapper extends JsonMapper<TicketBean> {

  @Override
  public TicketBean parse(JsonParser jsonParser) throws IOException {
    TicketBean instance = new TicketBean();
    // At the top level the parser has no token yet, so it is advanced onto the first one.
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TicketBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ticket".equals(fieldName)) {
      // A JSON null gives a null ticket. A number or boolean comes back as its text.
      instance.setTicket(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(TicketBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null ticket leaves out the key, so when start and end are written the output is {}.
    if (object.getTicket() != null) {
      jsonGenerator.writeStringField("ticket", object.getTicket());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

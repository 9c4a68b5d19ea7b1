/*
 * Maps SportIds to and from a JSON object with two integer keys, my_sport_id and sport_id. parse
 * accepts the keys in any order and ignores any others. serialize always writes both, so a bean
 * that was never set comes out as {"my_sport_id":0,"sport_id":0}.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SportIds$$JsonObjectMapper extends JsonMapper<SportIds>
{

  @Override
  public SportIds parse(JsonParser jsonParser) throws IOException
  {
    SportIds instance = new SportIds();
    if (jsonParser.getCurrentToken() == null)
    {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
    {
      jsonParser.skipChildren();
      // Returns null for JSON null or any value that is not an object.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT)
    {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested content under unknown keys, so the next token the loop reads is a key or
      // END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SportIds instance, String fieldName, JsonParser jsonParser) throws IOException
  {
    if ("my_sport_id".equals(fieldName))
    {
      // A missing or non-numeric value leaves 0, and numeric text such as "7" is parsed to 7.
      instance.setMy_sport_id(jsonParser.getValueAsInt());
    }
    else if ("sport_id".equals(fieldName))
    {
      instance.setSport_id(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(SportIds object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException
  {
    if (writeStartAndEnd)
    {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("my_sport_id", object.getMy_sport_id());
    jsonGenerator.writeNumberField("sport_id", object.getSport_id());
    if (writeStartAndEnd)
    {
      jsonGenerator.writeEndObject();
    }
  }
}

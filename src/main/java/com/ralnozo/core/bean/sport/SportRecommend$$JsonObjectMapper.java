/*
 * Converts SportRecommend between JSON and the bean. parse reads one object and sends each value
 * to parseField, which matches five keys, and serialize writes them back in alphabetical order.
 * The three ints are always written. title and subname are written only when they are not null, so
 * a null string is left out rather than written as JSON null.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SportRecommend$$JsonObjectMapper extends JsonMapper<SportRecommend>
{

  @Override
  public SportRecommend parse(JsonParser jsonParser) throws IOException
  {
    SportRecommend instance = new SportRecommend();
    if (jsonParser.getCurrentToken() == null)
    {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
    {
      jsonParser.skipChildren();
      // JSON null or any value that is not an object yields null instead of a bean.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT)
    {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SportRecommend instance, String fieldName, JsonParser jsonParser) throws IOException
  {
    if ("duration".equals(fieldName))
    {
      instance.setDuration(jsonParser.getValueAsInt());
    }
    else if ("my_sport_id".equals(fieldName))
    {
      instance.setMy_sport_id(jsonParser.getValueAsInt());
    }
    else if ("sport_id".equals(fieldName))
    {
      instance.setSport_id(jsonParser.getValueAsInt());
    }
    else if ("subname".equals(fieldName))
    {
      // getValueAsString(null) gives null for JSON null, an object or an array, and the text of
      // any other scalar, so the number 7 becomes "7".
      instance.setSubname(jsonParser.getValueAsString(null));
    }
    else if ("title".equals(fieldName))
    {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SportRecommend object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException
  {
    if (writeStartAndEnd)
    {
      jsonGenerator.writeStartObject();
    }
    // Written even when 0, so a reader cannot tell a 0 apart from a field that was never set.
    jsonGenerator.writeNumberField("duration", object.getDuration());
    jsonGenerator.writeNumberField("my_sport_id", object.getMy_sport_id());
    jsonGenerator.writeNumberField("sport_id", object.getSport_id());
    if (object.getSubname() != null)
    {
      jsonGenerator.writeStringField("subname", object.getSubname());
    }
    if (object.getTitle() != null)
    {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd)
    {
      jsonGenerator.writeEndObject();
    }
  }
}

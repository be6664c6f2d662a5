/*
 * Stores a List of SubjectChildBean as one JSON string column for greenDAO and reads it back,
 * using a fresh Gson for each call.
 */
package are.teacher.lovemail.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SubjectChild_Converter implements PropertyConverter {
    // Untyped entry points that delegate to the typed conversions below
    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List) entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    /**
     * The TypeToken subclass keeps the generic element type, so Gson builds SubjectChildBean
     * objects rather than generic maps. A null column yields null.
     */
    public List<SubjectChildBean> convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue
                ,new TypeToken<List<SubjectChildBean>>(){}.getType());
    }
    public String convertToDatabaseValue(List<SubjectChildBean> entityProperty) {

       // A null list becomes a null column rather than the JSON text null.
       return entityProperty==null ? null : new Gson().toJson(entityProperty);
    }
}

/*
 * Reads one safe-parcel object. validateObjectHeader gives the end offset; each field header in
 * turn is read and dispatched by id into a local, and unknown ids are skipped. ensureAtEnd then
 * checks that reading stopped exactly at that offset. Fields absent from the parcel keep the
 * defaults set before the loop, and all values are passed positionally to the ParcelModel
 * constructor. newArray supplies typed arrays for the Parcelable framework.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator for {@link ParcelModel}; variables are named after the safe-parcel
 * field id they are read from.
 */
public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // objectEnd is the absolute data position where this object's bytes stop; reading past it
        // would consume whatever follows in the parcel.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String stringField12 = null;
        long longField6 = 0;
        long longField7 = 0;
        // When absent, field 11 defaults to Integer.MIN_VALUE widened to a long, not to zero.
        long longField11 = -2147483648L;
        String stringField2 = null;
        long longField13 = 0;
        long longField14 = 0;
        ArrayList<String> listField23 = null;
        // Fields 25 and 26 default to an empty string rather than null when absent.
        String stringField25 = "";
        // Booleans 9 and 16 default to true, and 10 and 18 to false. Field 21 is a nullable
        // Boolean, so absence stays distinguishable from false.
        boolean flagField9 = true;
        boolean flagField10 = false;
        boolean flagField16 = true;
        boolean flagField18 = false;
        Boolean booleanField21 = null;
        String stringField8 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField19 = null;
        String stringField24 = null;
        String stringField26 = "";
        String stringField27 = null;
        long longField22 = 0;
        // Ids 1, 17 and 20 have no case and fall to the default branch like any unknown id.
        int intField15 = 0;

        // Fields may arrive in any order; each header carries its own id and size, so the order of
        // the cases does not matter.
        while (parcel.dataPosition() < objectEnd) {
            // The header packs id and size together; getFieldId pulls out the id used for
            // dispatch.
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    longField6 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 7:
                    longField7 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 9:
                    flagField9 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 10:
                    flagField10 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 11:
                    longField11 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 13:
                    longField13 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 14:
                    longField14 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 15:
                    intField15 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 16:
                    flagField16 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 18:
                    flagField18 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 19:
                    stringField19 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 21:
                    // Read as a Boolean object rather than a primitive, matching the nullable
                    // local.
                    booleanField21 = SafeParcelReader.readBooleanObject(parcel, readHeader);
                    break;
                case 22:
                    longField22 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 23:
                    listField23 = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 24:
                    stringField24 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 25:
                    stringField25 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 26:
                    stringField26 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 27:
                    stringField27 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Skipping advances past the field's declared size, so the next loop iteration
                    // starts on the next header.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Fails if reading stopped anywhere but objectEnd, which catches a size mismatch between
        // the header and the fields.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Arguments follow ascending field id, without 17 and 20; any change to ParcelModel's
        // constructor must keep this exact order.
        return new ParcelModel(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, flagField9, flagField10, longField11, stringField12, longField13, longField14, intField15, flagField16, flagField18, stringField19, booleanField21, longField22, listField23, stringField24, stringField25, stringField26, stringField27);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start out null; only the array's type and length are set here.
        return new ParcelModel[size];
    }
}

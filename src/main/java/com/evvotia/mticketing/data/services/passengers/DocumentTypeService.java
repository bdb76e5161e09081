/*
 * Maps document types to display names and back, using a caller-supplied names array with a fixed
 * position per type: passport 0, birth certificate 1, foreign passport 2, foreign document 3,
 * military document 4. getNameList and getType both depend on that order, so the names array must
 * follow it. Types without a position raise DocumentTypeServiceException.
 */
package com.evvotia.mticketing.data.services.passengers;

import android.text.TextUtils;

import com.evvotia.mticketing.domain.models.PassengerDocument;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocumentTypeService {
    private int getDocIndex(PassengerDocument.Type documentType) {
        switch (documentType) {
            case PASSPORT:
                return 0;
            case BIRTH_CERTIFICATE:
                return 1;
            case PASSPORT_FOREIGN:
                return 2;
            case FOREIGN_DOCUMENT:
                return 3;
            case MILITARY_DOCUMENT:
                return 4;
            default:
                throw new DocumentTypeServiceException("Unknown document type");
        }
    }

    /**
     * A null types list returns every name. Otherwise names follow the order of types, seaman
     * passports are dropped, and any other type outside the five positions throws.
     */
    public List<String> getNameList(final List<PassengerDocument.Type> types, String[] names, final Passenger.AgeType ageType){
        final List<String> nameList = new ArrayList<String>();
        if (types == null) {
            Collections.addAll(nameList, names);
            return nameList;
        }

        for (final PassengerDocument.Type type : types) {
            if (type != PassengerDocument.Type.PASSPORT_SEAMAN) {
                nameList.add(names[getDocIndex(type)]);
            }
        }

        // For a child or infant with more than three types, the passport and military names are
        // removed. remove drops the first matching string and does nothing if it is absent.
        if(ageType != null && (ageType.equals(Passenger.AgeType.CHILD) || ageType.equals(Passenger.AgeType.INFANT))) {
            if (types.size() > 3){
                nameList.remove(names[getDocIndex(PassengerDocument.Type.PASSPORT)]);
                nameList.remove(names[getDocIndex(PassengerDocument.Type.MILITARY_DOCUMENT)]);
            }
        }

        return nameList;
    }

    public PassengerDocument.Type getType(String docName, String[] names) {
        try {
            int index = -1;
            // TextUtils.equals treats two nulls as equal. A name missing from the array leaves
            // index at -1 and reaches the default branch. Example: a docName equal to names[1]
            // gives BIRTH_CERTIFICATE.
            for (int i = 0; i < names.length; i++) {
                if (TextUtils.equals(docName, names[i])) {
                    index = i;
                    break;
                }
            }
            switch (index) {
                case 0:
                    return PassengerDocument.Type.PASSPORT;
                case 1:
                    return PassengerDocument.Type.BIRTH_CERTIFICATE;
                case 2:
                    return PassengerDocument.Type.PASSPORT_FOREIGN;
                case 3:
                    return PassengerDocument.Type.FOREIGN_DOCUMENT;
                case 4:
                    return PassengerDocument.Type.MILITARY_DOCUMENT;
                default:
                    throw new DocumentTypeServiceException("Unknown document name");
            }
        } catch (final DocumentTypeServiceException ex) {
            throw ex;
        } catch (final Exception ex) {
            throw new DocumentTypeServiceException(ex);
        }
    }

}

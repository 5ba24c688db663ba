/*
 * Decodes a dot-separated TC string into the TCModel the caller passes in, and returns that same
 * model. Each segment's first Base64url character gives a 3-bit segment type. That type selects an
 * ordered field sequence from SegmentEncoder. The whole segment is then turned into a bit string,
 * and the fields are read from it one after another, with a running bit position that only moves
 * forward. Every segment writes into the same model, so decoded values pile up across segments,
 * and a later segment can overwrite a field set by an earlier one.
 */
package com.usercentrics.tcf.core

import com.usercentrics.tcf.core.encoder.Base64Url
import com.usercentrics.tcf.core.encoder.BitLength
import com.usercentrics.tcf.core.encoder.SegmentEncoder
import com.usercentrics.tcf.core.encoder.field.BooleanEncoder
import com.usercentrics.tcf.core.encoder.field.DateEncoder
import com.usercentrics.tcf.core.encoder.field.FixedVectorEncoder
import com.usercentrics.tcf.core.encoder.field.IntEncoder
import com.usercentrics.tcf.core.encoder.field.LangEncoder
import com.usercentrics.tcf.core.encoder.field.VendorVectorEncoder
import com.usercentrics.tcf.core.encoder.sequence.SequenceVersionMapType
import com.usercentrics.tcf.core.errors.DecodingError
import com.usercentrics.tcf.core.errors.TCModelError
import com.usercentrics.tcf.core.model.PurposeRestriction
import com.usercentrics.tcf.core.model.PurposeRestrictionVector
import com.usercentrics.tcf.core.model.RestrictionType
import com.usercentrics.tcf.core.model.Segment
import com.usercentrics.tcf.core.model.SegmentIDs

abstract class TCString {
    companion object {
        /**
         * Changes tcModel in place and hands it back. The caller must already have set version_ to
         * 2, or the call fails before any parsing starts.
         */
        internal fun decode(encodedTCString: String, tcModel: TCModel): TCModel {
            if (tcModel.version_ != 2) throw DecodingError("Unable TCF String with version ${tcModel.version_}")

            // Segments are handled in string order, and each one decodes fully before the next
            // begins.
            val segments = encodedTCString.split(".")

            var decodedTCModel: TCModel? = null
            segments.forEach { segment ->
                if (segment.isEmpty()) throw DecodingError("Unable to decode empty segment")
                // Only the first character is decoded to find the type, because a Base64url
                // character carries 6 bits, which covers the 3 type bits.
                val firstChar = segment[0].toString()
                val decodeBase64 = Base64Url.decode(firstChar)

                // The segment type is stored in the first 3 bits
                val bitLength = 3
                val segmentTypeId = IntEncoder.decode(bitLength, bitRange(decodeBase64, 0, bitLength)).toInt()
                // The type id is used as a list index. An id with no entry in ID_TO_KEY raises
                // DecodingError instead of an index exception.
                val segmentType = SegmentIDs.ID_TO_KEY.getOrNull(segmentTypeId)?.type
                    ?: throw DecodingError("Invalid Value for Segment Type Id: $segmentTypeId")

                // decodedSegment is a string of bits for the whole segment, and all later reads
                // slice it by bit position through bitRange.
                val decodedSegment = Base64Url.decode(segment)

                // For a core segment, the first 6 bits are read as the version before the field
                // walk starts.
                if (segmentType == "core") {
                    val endIndex = 6
                    val subString = bitRange(decodedSegment, 0, endIndex)
                    tcModel.version_ = IntEncoder.decode(endIndex, subString).toInt()
                }

                // Core segments start reading at bit 0, because their type bits overlap the
                // version field in the sequence. Other segments skip the 3 type bits first.
                var position = if (segmentType == "core") 0 else bitLength
                // The cast assumes the delegate is an SVMItemMap. Any other SequenceVersionMapType
                // makes the cast throw ClassCastException.
                val sequenceMap = SegmentEncoder.fieldSequence.delegate as SequenceVersionMapType.SVMItemMap
                // An unknown segment type throws a plain Throwable, not a DecodingError, so a
                // handler that only catches DecodingError will not see it.
                val segmentKey = when (segmentType) {
                    "publisherTC" -> Segment.PUBLISHER_TC
                    "core" -> Segment.CORE
                    "vendorsDisclosed" -> Segment.VENDORS_DISCLOSED
                    "vendorsAllowed" -> Segment.VENDORS_ALLOWED
                    else -> throw Throwable("Invalid Value for Segment Type: $segmentType")
                }
                val fieldSequence = sequenceMap.value[segmentKey]
                    ?: throw IllegalStateException("Unable to find fieldSequence")

                // Fields are read in the exact order the sequence lists them. Each field's width,
                // or its decoded bitLength, moves position forward for the next field.
                fieldSequence.forEach { key ->
                    var bitCount = BitLength.getByName(key)?.integer
                    // Custom publisher fields take their width from tcModel.numCustomPurposes.
                    // That value must already be set, normally by the numCustomPurposes field
                    // earlier in the same sequence.
                    if (bitCount == null && SegmentEncoder.isPublisherCustom(key)) bitCount =
                        tcModel.numCustomPurposes.value

                    // Fields with a length of zero are skipped
                    if (bitCount == 0) return@forEach

                    // A null bitCount marks a variable-length field. Its substring runs to the end
                    // of the segment, and the decoder reads only the bits it needs.
                    var endIndex = if (bitCount == null) decodedSegment.length else position + bitCount

                    // Set in TCModel
                    val substring = bitRange(decodedSegment, position, endIndex)
                    when (key) {
                        "version" -> {
                            // The fallback to 0 only applies to keys that have no BitLength entry.
                            tcModel.version_ = IntEncoder.decode(bitCount ?: 0, substring).toInt()
                        }
                        "created" -> {
                            tcModel.created = DateEncoder.decode(bitCount ?: 0, substring)
                        }
                        "lastUpdated" -> {
                            tcModel.lastUpdated = DateEncoder.decode(bitCount ?: 0, substring)
                        }
                        "cmpId" -> {
                            // Numeric header fields are stored wrapped in StringOrNumber.Int.
                            tcModel.cmpId = StringOrNumber.Int(IntEncoder.decode(bitCount ?: 0, substring).toInt())
                        }
                        "cmpVersion" -> {
                            tcModel.cmpVersion = StringOrNumber.Int(IntEncoder.decode(bitCount ?: 0, substring).toInt())
                        }
                        "consentScreen" -> {
                            tcModel.consentScreen = StringOrNumber.Int(IntEncoder.decode(bitCount ?: 0, substring).toInt())
                        }
                        "consentLanguage" -> {
                            tcModel.consentLanguage_ = LangEncoder.decode(bitCount ?: 0, substring)
                        }
                        "vendorListVersion" -> {
                            tcModel.vendorListVersion = StringOrNumber.Int(IntEncoder.decode(bitCount ?: 0, substring).toInt())
                        }
                        "policyVersion" -> {
                            tcModel.policyVersion = StringOrNumber.Int(IntEncoder.decode(bitCount ?: 0, substring).toInt())
                        }
                        "isServiceSpecific" -> {
                            tcModel.isServiceSpecific_ = BooleanEncoder.decode(substring)
                        }
                        "useNonStandardStacks" -> {
                            tcModel.useNonStandardStacks_ = BooleanEncoder.decode(substring)
                        }
                        "publisherCountryCode" -> {
                            tcModel.publisherCountryCode = LangEncoder.decode(bitCount ?: 0, substring)
                        }
                        "purposeOneTreatment" -> {
                            tcModel.purposeOneTreatment_ = BooleanEncoder.decode(substring)
                        }
                        "numCustomPurposes" -> {
                            val numCustomPurposes = IntEncoder.decode(bitCount ?: 0, substring).toInt()
                            // A negative count is rejected with TCModelError before it can be used
                            // as a width for the custom fields.
                            if (numCustomPurposes < 0) {
                                throw TCModelError("numCustomPurposes", StringOrNumber.Int(numCustomPurposes))
                            }
                            tcModel.numCustomPurposes_ = numCustomPurposes
                        }
                        "publisherConsents" -> {
                            tcModel.publisherConsents = FixedVectorEncoder.decode(substring, bitCount ?: 0)
                        }
                        "publisherLegitimateInterests" -> {
                            tcModel.publisherLegitimateInterests =
                                FixedVectorEncoder.decode(substring, bitCount ?: 0)
                        }
                        "publisherCustomConsents" -> {
                            tcModel.publisherCustomConsents = FixedVectorEncoder.decode(substring, bitCount ?: 0)
                        }
                        "publisherCustomLegitimateInterests" -> {
                            tcModel.publisherCustomLegitimateInterests =
                                FixedVectorEncoder.decode(substring, bitCount ?: 0)
                        }
                        "specialFeatureOptins" -> {
                            tcModel.specialFeatureOptins = FixedVectorEncoder.decode(substring, bitCount ?: 0)
                        }
                        "purposeConsents" -> {
                            tcModel.purposeConsents = FixedVectorEncoder.decode(substring, bitCount ?: 0)
                        }
                        "purposeLegitimateInterests" -> {
                            tcModel.purposeLegitimateInterests =
                                FixedVectorEncoder.decode(substring, bitCount ?: 0)
                        }
                        "vendorConsents" -> {
                            // Vendor vectors have variable length. The number of bits consumed
                            // comes back through the decoded vector's bitLength, which is read
                            // after the when block.
                            tcModel.vendorConsents = VendorVectorEncoder.decode(substring)
                        }
                        "vendorLegitimateInterests" -> {
                            tcModel.vendorLegitimateInterests = VendorVectorEncoder.decode(substring)
                        }
                        "vendorsDisclosed" -> {
                            tcModel.vendorsDisclosed = VendorVectorEncoder.decode(substring)
                        }
                        "vendorsAllowed" -> {
                            tcModel.vendorsAllowed = VendorVectorEncoder.decode(substring)
                        }
                        "publisherRestrictions" -> {
                            // Layout: a 12-bit entry count, then for each entry a 6-bit purpose
                            // id, a 2-bit restriction type and a 12-bit vendor-entry count,
                            // followed by that many vendor entries. All offsets are relative to
                            // the start of substring.
                            val vector = PurposeRestrictionVector()

                            val size = IntEncoder.decode(12, bitRange(substring, 0, 12)).toInt()
                            val subPosition = 12

                            var rangeEntryPosition = subPosition
                            for (x in 0 until size) {
                                val rangeStart = rangeEntryPosition + 6
                                val rangeEnd = rangeEntryPosition + 8

                                // Purpose ID
                                val purposeId = IntEncoder.decode(6, bitRange(substring, rangeEntryPosition, rangeStart)).toInt()

                                // Restriction Type
                                val restrictionType = IntEncoder.decode(2, bitRange(substring, rangeStart, rangeEnd)).toInt()

                                val restriction =
                                    PurposeRestriction(purposeId, RestrictionType.getRestrictionTypeByValue(restrictionType))

                                // Moves past the 20-bit entry header (6 + 2 + 12). The
                                // vendor-entry count sits in the last 12 of those bits, between
                                // rangeEnd and the new position.
                                rangeEntryPosition += 20

                                val vendorIdCount = IntEncoder.decode(12, bitRange(substring, rangeEnd, rangeEntryPosition)).toInt()

                                // Each vendor entry starts with a 1-bit range flag and a 16-bit
                                // start vendor id, which is 17 bits in all.
                                for (indexForRangeEntry in 0 until vendorIdCount) {
                                    val isRangeEndStart = rangeEntryPosition + 1
                                    val singleOrRange = bitRange(substring, rangeEntryPosition, isRangeEndStart)

                                    val isRange = BooleanEncoder.decode(singleOrRange)
                                    val startVendorStart = rangeEntryPosition + 17
                                    val startVendorId = IntEncoder.decode(16,
                                        bitRange(substring, isRangeEndStart, startVendorStart)).toInt()

                                    if (isRange) {
                                        // A range entry adds a second 16-bit end id, so it takes
                                        // 33 bits.
                                        rangeEntryPosition += 33

                                        val endVendorId =
                                            IntEncoder.decode(16, bitRange(substring, startVendorStart, rangeEntryPosition)).toInt()

                                        if (endVendorId < startVendorId) {
                                            throw DecodingError(
                                                "Invalid RangeEntry: endVendorId $endVendorId is less than $startVendorId"
                                            )
                                        }

                                        // The range is inclusive. For example, start 10 and end 12
                                        // adds vendors 10, 11 and 12 with the same restriction.
                                        for (i in startVendorId..endVendorId) {
                                            vector.add(i, restriction)
                                        }

                                    } else {
                                        vector.add(startVendorId, restriction)
                                        // A single vendor entry takes 17 bits, so the next entry
                                        // begins right after the start id.
                                        rangeEntryPosition = startVendorStart
                                    }
                                }
                            }
                            // rangeEntryPosition is now the total number of bits consumed. For
                            // example, one entry holding one range uses 12 + 20 + 33 = 65 bits,
                            // and the caller advances position by this amount.
                            vector.bitLength = rangeEntryPosition
                            tcModel.publisherRestrictions = vector
                        }
                        else -> {
                            // Any key in the sequence without a setter here stops decoding of the
                            // whole string.
                            throw DecodingError("Unable to set decoded version of the key: $key")
                        }
                    }

                    // For a variable-length field, the width is read back from the model field
                    // just written. Only vector and restriction-vector fields report a bitLength,
                    // so any other variable-length field throws.
                    if (bitCount == null) {
                        val field = tcModel.getFieldByName(key)

                        val bitLength = when(field) {
                            is TCModelPropType.Vector -> field.value.bitLength
                            is TCModelPropType.PurposeRestrictionVector -> field.value.bitLength
                            else -> throw DecodingError("Unable to increase bitLength for key: $key")
                        }

                        position += bitLength
                    } else {
                        position += bitCount
                    }
                }

                // The model is recorded after each segment that completes, so at least one segment
                // must decode fully.
                decodedTCModel = tcModel
            }

            // Reached only if no segment completed without throwing.
            if (decodedTCModel == null) throw DecodingError("Unable to decode given TCModel")

            return decodedTCModel as TCModel
        }

        /**
         * Returns bits[start, end) as a substring. Out-of-range or inverted bounds become a
         * DecodingError; for example, start 8 and end 12 on a 10-bit string throws instead of
         * raising StringIndexOutOfBoundsException.
         */
        private fun bitRange(bits: String, start: Int, end: Int): String {
            if (start < 0 || end > bits.length || start > end) {
                throw DecodingError("Unable to read bits $start to $end of ${bits.length}")
            }
            return bits.substring(start, end)
        }
    }
}

/*
 * Turns one expose into the key-value map used for ad targeting. The single static method reads
 * criteria, address, pictures and prices from the expose. It turns each of them into a string, a
 * rounded number, a flag or a bucket code, leaving null where data is missing. It passes them all
 * in order to AdvertsExposeTarget and returns that object's asAdTargeting result.
 * trueOrNullProperty is the shared presence test that turns any non-null criterion into TRUE.
 */
package at.is24.mobile.domain.targeting;

import at.is24.mobile.common.domain.DoubleRange;
import at.is24.mobile.common.extensions.StringExtensionsKt;
import at.is24.mobile.domain.RealEstateType;
import at.is24.mobile.domain.attachment.MediaAttachment;
import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.domain.expose.ExposeCriteria;
import at.is24.mobile.domain.expose.type.FiringType;
import at.is24.mobile.domain.expose.type.HeatingType;
import at.is24.mobile.domain.expose.type.InteriorQualityType;
import at.is24.mobile.domain.expose.type.MarketingType;
import at.is24.mobile.domain.expose.type.RealEstateConditionType;
import at.is24.mobile.domain.search.SearchWorld;

import com.adcolony.sdk.o;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.text.Regex;

import okio._Util;

public final class ExposeAdTargetingConverter {

  /**
   * The expose address must not be null, because its zip is read without a check. Missing criteria
   * give null entries in the target, not errors.
   */
  public static final Map createAdTargetingParams(BaseExpose expose) {
    // A missing geocode becomes an empty string, so all three geocode levels below come out null.
    String geocodeId = (String) expose.get(ExposeCriteria.GEOCODE_ID_FULL);
    if (geocodeId == null) {
      geocodeId = "";
    }
    if (geocodeId.length() > 0) {
      // strip leading zeros, but keep a single "0"
      geocodeId = new Regex("^0+(?!$)").replace(geocodeId, "");
    }
    boolean isBuy = expose.isMarketingTypeBuy();
    // Rent covers both RENT and TEMPORARY_RENT. These two booleans only gate the price buckets and
    // price texts; the marketing type name sent out is worked out separately below.
    boolean isRent = expose.getMarketingType() == MarketingType.RENT
        || expose.getMarketingType() == MarketingType.TEMPORARY_RENT;
    RealEstateType realEstateType = expose.realEstateType;
    String realEstateTypeName;
    if (realEstateType != null) {
      realEstateTypeName = realEstateType.getRestapiName();
    } else {
      realEstateTypeName = null;
    }
    MarketingType marketingType = expose.getMarketingType();
    int marketingTypeCase;
    if (marketingType == null) {
      marketingTypeCase = -1;
    } else {
      // The enum ordinal indexes a lookup table; a null marketing type keeps -1, which later
      // yields a null name.
      marketingTypeCase = AdTargetingConverterCommons$WhenMappings.$EnumSwitchMapping$1[marketingType.ordinal()];
    }
    String marketingTypeName;
    if (marketingTypeCase != -1) {
      // Table values 1 and 2 give "BUY"; any other value from the table gives "RENT".
      marketingTypeName = marketingTypeCase != 1 && marketingTypeCase != 2 ? "RENT" : "BUY";
    } else {
      marketingTypeName = null;
    }
    SearchWorld world = realEstateType != null ? realEstateType.getWorld() : null;
    int worldCase = -1;
    if (world != null) {
      // With no real estate type there is no world, so worldCase stays -1 and worldName is null,
      // as for any table value other than 1 or 2.
      worldCase = AdTargetingConverterCommons$WhenMappings.$EnumSwitchMapping$0[world.ordinal()];
    }
    String worldName;
    if (worldCase == 1) {
      worldName = "RESIDENTIAL";
    } else if (worldCase == 2) {
      worldName = "COMMERCIAL";
    } else {
      worldName = null;
    }
    Boolean isDeveloperProject = expose.isDeveloperProject();
    ExposeCriteria investmentCriteria = ExposeCriteria.IS_INVESTMENT_PROPERTY;
    // The investment flag is true only when the criterion is present and its value is true. has is
    // checked first, so require is reached only for a present value.
    String adType = o.itype(worldName, realEstateTypeName, marketingTypeName, isDeveloperProject,
        expose.has(investmentCriteria) && (Boolean) expose.require(investmentCriteria));
    String zip = expose.getExposeAddress().getZip();
    // Each level is filled only when the geocode has at least 1, 4 or 7 characters, matching the
    // limit passed; a five-character id gets levels 1 and 2 and a null level 3.
    String geocodeLevel1 = geocodeId.length() > 0 ? StringExtensionsKt.limit(1, geocodeId) : null;
    String geocodeLevel2 = geocodeId.length() > 3 ? StringExtensionsKt.limit(4, geocodeId) : null;
    String geocodeLevel3 = geocodeId.length() > 6 ? StringExtensionsKt.limit(7, geocodeId) : null;
    expose.getExposeAddress();
    // Only the first picture is used; with no pictures the URL is null.
    MediaAttachment mediaAttachment = (MediaAttachment) CollectionsKt___CollectionsKt.firstOrNull(expose.pictures);
    String pictureUrl;
    if (mediaAttachment != null) {
      pictureUrl = mediaAttachment.getUrl();
    } else {
      pictureUrl = null;
    }
    String title = (String) expose.get(ExposeCriteria.TITLE);
    Double livingSpace = expose.getLivingSpace();
    // Living space falls back to the general area when it is unset.
    if (livingSpace == null) {
      livingSpace = expose.getArea();
    }
    Integer livingSpaceRounded = livingSpace != null ? Integer.valueOf(_Util.roundToInt(livingSpace.doubleValue())) : null;
    Double rooms = expose.getRooms();
    Integer roomsRounded = rooms != null ? Integer.valueOf(_Util.roundToInt(rooms.doubleValue())) : null;
    // These are presence flags: a balcony area of 0.0 still yields TRUE. Balcony count is
    // consulted only when no area is set, and null means neither is known.
    Boolean balconyArea = trueOrNullProperty(expose.get(ExposeCriteria.BALCONY_AREA));
    Boolean hasBalcony = balconyArea != null ? balconyArea : trueOrNullProperty(expose.get(ExposeCriteria.NUMBER_OF_BALCONIES));
    Boolean hasCellar = trueOrNullProperty(expose.get(ExposeCriteria.CELLAR_AREA));
    if (hasCellar == null) {
      hasCellar = trueOrNullProperty(expose.get(ExposeCriteria.CELLAR));
    }
    // The criterion value must be a Double; it is passed through roundToInt and sent as the text
    // of that int.
    Double floor = (Double) expose.get(ExposeCriteria.FLOOR);
    String floorText = floor != null ? Integer.valueOf(_Util.roundToInt(floor.doubleValue())).toString() : null;
    Double numberOfFloors = (Double) expose.get(ExposeCriteria.NUMBER_OF_FLOORS);
    String numberOfFloorsText = numberOfFloors != null ? Integer.valueOf(_Util.roundToInt(numberOfFloors.doubleValue())).toString() : null;
    Boolean hasGarden = trueOrNullProperty(expose.get(ExposeCriteria.GARDEN_AREA));
    if (hasGarden == null) {
      hasGarden = trueOrNullProperty(expose.get(ExposeCriteria.GARDEN));
    }
    Boolean hasBuiltInKitchen = trueOrNullProperty(expose.get(ExposeCriteria.BUILT_IN_KITCHEN));
    Boolean isHandicappedAccessible = trueOrNullProperty(expose.get(ExposeCriteria.HANDICAPPED_ACCESSIBLE));
    Boolean hasSeniorCare = trueOrNullProperty(expose.get(ExposeCriteria.SENIOR_CARE));
    KProperty hasCommissionProperty = BaseExpose.$$delegatedProperties[2];
    Boolean hasCommission = (Boolean) expose.hasCommission$delegate.getValue(expose, hasCommissionProperty);
    // A null commission value is sent as false.
    boolean hasCommissionValue = hasCommission != null ? hasCommission.booleanValue() : false;
    // Rented and pets allowed are true whenever the criterion exists, whatever its value.
    boolean isRented = expose.has(ExposeCriteria.RENTED);
    boolean petsAllowed = expose.has(ExposeCriteria.PETS_ALLOWED_BOOLEAN);
    Boolean hasLift = trueOrNullProperty(expose.get(ExposeCriteria.LIFT));
    Double parkingSpaces = (Double) expose.get(ExposeCriteria.NUMBER_OF_PARKING_SPACES);
    String parkingSpacesText = parkingSpaces != null ? Integer.valueOf(_Util.roundToInt(parkingSpaces.doubleValue())).toString() : null;
    String constructionYear = (String) expose.get(ExposeCriteria.CONSTRUCTION_YEAR);
    RealEstateConditionType realEstateConditionType = (RealEstateConditionType) expose.get(ExposeCriteria.CONDITION);
    String conditionName;
    if (realEstateConditionType != null) {
      conditionName = realEstateConditionType.getRestapiName();
    } else {
      conditionName = null;
    }
    List heatingTypes = (List) expose.get(ExposeCriteria.HEATING_TYPES);
    HeatingType heatingType;
    String heatingTypeName;
    // Only the first listed heating type is sent; an empty or missing list gives null.
    if (heatingTypes != null && (heatingType = (HeatingType) CollectionsKt___CollectionsKt.firstOrNull(heatingTypes)) != null) {
      heatingTypeName = heatingType.getRestapiName();
    } else {
      heatingTypeName = null;
    }
    List firingTypes = (List) expose.get(ExposeCriteria.FIRING_TYPES);
    FiringType firingType;
    String firingTypeName;
    if (firingTypes != null && (firingType = (FiringType) CollectionsKt___CollectionsKt.firstOrNull(firingTypes)) != null) {
      firingTypeName = firingType.getRestapiName();
    } else {
      firingTypeName = null;
    }
    InteriorQualityType interiorQualityType = (InteriorQualityType) expose.get(ExposeCriteria.INTERIOR_QUALITY);
    String interiorQualityName;
    if (interiorQualityType != null) {
      interiorQualityName = interiorQualityType.getRestapiName();
    } else {
      interiorQualityName = null;
    }
    // rent price bucket
    String rentPriceRange;
    if (isRent) {
      Double price = expose.getPrice();
      // Without a fixed price the start of the price range is used for bucketing.
      if (price == null) {
        DoubleRange priceRange = expose.getPriceRange();
        if (priceRange != null) {
          price = priceRange.getStart();
        } else {
          price = null;
        }
      }
      if (price != null) {
        int roundToInt = _Util.roundToInt(price.doubleValue());
        // Each bucket includes its lower bound: 300 gives "1", 301 gives "2", 750 gives "5", 2500
        // gives "9". A negative rounded price matches no bucket and gives null.
        if (0 <= roundToInt && roundToInt < 301) {
          rentPriceRange = "1";
        } else if (301 <= roundToInt && roundToInt < 401) {
          rentPriceRange = "2";
        } else if (401 <= roundToInt && roundToInt < 501) {
          rentPriceRange = "3";
        } else if (501 <= roundToInt && roundToInt < 601) {
          rentPriceRange = "4";
        } else if (601 <= roundToInt && roundToInt < 801) {
          rentPriceRange = "5";
        } else if (801 <= roundToInt && roundToInt < 1001) {
          rentPriceRange = "6";
        } else if (1001 <= roundToInt && roundToInt < 1501) {
          rentPriceRange = "7";
        } else if (1501 <= roundToInt && roundToInt < 2001) {
          rentPriceRange = "8";
        } else {
          rentPriceRange = roundToInt >= 2001 ? "9" : null;
        }
      } else {
        rentPriceRange = null;
      }
    } else {
      rentPriceRange = null;
    }
    // buy price bucket
    String buyPriceRange;
    // The same price fallback applies, with wider buy buckets: 50000 gives "1", 320000 gives "7",
    // 1000000 gives "10" and anything from 1000001 up gives "11".
    if (isBuy) {
      Double price = expose.getPrice();
      if (price == null) {
        DoubleRange priceRange = expose.getPriceRange();
        if (priceRange != null) {
          price = priceRange.getStart();
        } else {
          price = null;
        }
      }
      if (price != null) {
        int roundToInt = _Util.roundToInt(price.doubleValue());
        if (0 <= roundToInt && roundToInt < 50001) {
          buyPriceRange = "1";
        } else if (50001 <= roundToInt && roundToInt < 100001) {
          buyPriceRange = "2";
        } else if (100001 <= roundToInt && roundToInt < 150001) {
          buyPriceRange = "3";
        } else if (150001 <= roundToInt && roundToInt < 200001) {
          buyPriceRange = "4";
        } else if (200001 <= roundToInt && roundToInt < 250001) {
          buyPriceRange = "5";
        } else if (250001 <= roundToInt && roundToInt < 300001) {
          buyPriceRange = "6";
        } else if (300001 <= roundToInt && roundToInt < 400001) {
          buyPriceRange = "7";
        } else if (400001 <= roundToInt && roundToInt < 500001) {
          buyPriceRange = "8";
        } else if (500001 <= roundToInt && roundToInt < 750001) {
          buyPriceRange = "9";
        } else if (750001 <= roundToInt && roundToInt < 1000001) {
          buyPriceRange = "10";
        } else {
          buyPriceRange = roundToInt >= 1000001 ? "11" : null;
        }
      } else {
        buyPriceRange = null;
      }
    } else {
      buyPriceRange = null;
    }
    Double buyPrice;
    String buyPriceText;
    // The price texts use only the fixed price, with no range fallback. An expose with only a
    // price range therefore gets a bucket but null price text.
    if (isBuy && (buyPrice = expose.getPrice()) != null) {
      buyPriceText = Integer.valueOf(_Util.roundToInt(buyPrice.doubleValue())).toString();
    } else {
      buyPriceText = null;
    }
    Double rentPrice;
    String rentPriceText;
    if (isRent && (rentPrice = expose.getPrice()) != null) {
      rentPriceText = Integer.valueOf(_Util.roundToInt(rentPrice.doubleValue())).toString();
    } else {
      rentPriceText = null;
    }
    Double rentPrice2;
    String rentPriceText2;
    if (isRent && (rentPrice2 = expose.getPrice()) != null) {
      rentPriceText2 = Integer.valueOf(_Util.roundToInt(rentPrice2.doubleValue())).toString();
    } else {
      rentPriceText2 = null;
    }
    // The constructor takes its arguments by position, so their order must match its parameter
    // list exactly.
    return new AdvertsExposeTarget(geocodeLevel1, geocodeLevel2, geocodeLevel3, zip, title, pictureUrl, adType, worldName, marketingTypeName, realEstateTypeName, livingSpaceRounded, roomsRounded, hasBalcony, hasCellar, hasGarden, hasBuiltInKitchen, isHandicappedAccessible, hasSeniorCare, hasCommissionValue, rentPriceRange, buyPriceRange, floorText, isRented, petsAllowed, hasLift, rentPriceText2, rentPriceText, buyPriceText, numberOfFloorsText, constructionYear, conditionName, parkingSpacesText, heatingTypeName, firingTypeName, interiorQualityName).asAdTargeting();
  }

  /**
   * Never returns FALSE: any non-null value, even false or 0, gives TRUE, and null stays null.
   */
  public static final Boolean trueOrNullProperty(Object value) {
    return value != null ? Boolean.TRUE : null;
  }
}

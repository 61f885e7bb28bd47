/*
 * Holds one record of text fields about a person, their trip, flight and symptoms, with
 * symptomsList the only field that is a list rather than a single string.
 */
package com.renralin.utapao.ui._model

/**
 * Every property is a nullable var that defaults to null, so a record can be created empty and
 * filled in one field at a time. Because all parameters have defaults, a no-argument constructor
 * is also generated on the JVM. The data-class equals, hashCode and toString use every property.
 * Here symptomsList is compared by its contents, and copy shares that same list instead of
 * duplicating it.
 */
data class PersonalInformation(
    var id: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var gerder: String? = null,
    var citizenId: String? = null,
    var nationality: String? = null,
    var dateOfBirth: String? = null,
    var typeOfVehicle: String? = null,
    var seatNo: String? = null,
    var visaNo: String? = null,
    var occupation: String? = null,
    var occupationOther: String? = null,
    var countyBoard: String? = null,
    var lengthOfStay: String? = null,
    var city: String? = null,
    var countyResidence: String? = null,
    var address: String? = null,
    var telephone: String? = null,
    var email: String? = null,
    var tripThailand: String? = null,
    var tourGroups: String? = null,
    var accommodation: String? = null,
    var disembarkation: String? = null,
    var purpose: String? = null,
    var purposeOther: String? = null,
    var yearlyIncome: String? = null,
    var countriesStayed: String? = null,
    var symptomsType: String? = null,
    var symptomsList: ArrayList<String>? = null,
    var symptomsOther: String? = null,
    var flightId: String? = null,
    var flightNo: String? = null,
    var flightDate: String? = null,
    var flightNoOld: String? = null,
    var flightChange: String? = null,
    var directionType: String? = null,
    var covidId: String? = null,
    var infoType: String? = null,
    var fillType: String? = null
)

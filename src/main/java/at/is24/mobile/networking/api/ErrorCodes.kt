package at.is24.mobile.networking.api

public object ErrorCodes {

    /**
     * @param ae of which to calculate the error code for
     * @return  -1 -> unknown error
     *           1 -> no connection
     *           2 -> http unauthorized
     *           4 -> service unavailable
     *           7 -> conversion error
     *           8 -> not found
     */
    public fun getErrorCodeForReason(ae: ApiException): Int =
        when (ae.reason) {
            // Codes are not contiguous: 3, 5 and 6 are never returned. Every reason not listed
            // here, including any added later, yields -1.
            ApiException.Reason.UNAUTHORIZED -> 2
            ApiException.Reason.SERVICE_UNAVAILABLE -> 4
            ApiException.Reason.NO_CONNECTION -> 1
            ApiException.Reason.CONVERSION_ERROR -> 7
            ApiException.Reason.NOT_FOUND -> 8
            else -> -1
        }
}

package service

/**
 * One operation of a back-end service: the service's code and the operation's name, as
 * RequestBuilder.create takes them.
 */
data class ServiceOperation(val serviceCode: Int, val operationName: String)

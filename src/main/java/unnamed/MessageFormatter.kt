package unnamed

object MessageFormatter {

    /**
     * Joins the message and the received tag, so a null tag reads "null".
     */
    @JvmStatic
    fun concatMessage(message: String, tag: Any?): String = message + tag
}

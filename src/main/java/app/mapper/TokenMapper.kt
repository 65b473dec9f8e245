package app.mapper

import app.codec.base.Decoder
import app.model.converter.Converter
import app.model.Credential
import app.settings.CredentialProto
import proto.parser.MessageParser

/**
 * Maps [CredentialProto] wire-format messages into domain
 * [Credential] models.
 */
class TokenMapper : Decoder<Credential>, Converter<Credential, CredentialProto> {

    /** Deserializes a raw [ByteArray] into a [Credential] domain object. */
    override fun decode(bs: ByteArray): Credential {
        val proto = (CredentialProto.PARSER as MessageParser<*>).parse(bs) as CredentialProto
        return convert(proto)
    }

    /** Converts a [CredentialProto] into a [Credential] domain model. */
    override fun convert(proto: CredentialProto) = Credential(
        user = proto.getUser(),
        domain = proto.getDomain(),
        secret = proto.getSecret()
    )
}

package app.config

import app.config2.ConfigLoader
import app.core.data.config.mapper.Account2FirstMapper
import app.core.data.config.mapper.Account2Mapper
import app.core.data.config.mapper.Account2SecondMapper
import app.core.data.config.mapper.AddressMapper
import app.core.data.config.mapper.Catalog2Mapper
import app.core.data.config.mapper.Catalog3BodyMapper
import app.core.data.config.mapper.Catalog3FirstItemMapper
import app.core.data.config.mapper.Catalog3FirstPartMapper
import app.core.data.config.mapper.Catalog3Mapper
import app.core.data.config.mapper.Catalog3SecondItemMapper
import app.core.data.config.mapper.Catalog3SecondPartMapper
import app.core.data.config.mapper.CatalogMapper
import app.core.data.config.mapper.CredentialMapper
import app.core.data.config.mapper.Document2Mapper
import app.core.data.config.mapper.DocumentItemMapper
import app.core.data.config.mapper.DocumentMapper
import app.core.data.config.mapper.HeaderSetMapper
import app.core.data.config.mapper.ItemGroupBodyMapper
import app.core.data.config.mapper.ItemGroupItemMapper
import app.core.data.config.mapper.ItemGroupMapper
import app.core.data.config.mapper.SegmentBodyMapper
import app.core.data.config.mapper.SegmentItemMapper
import app.core.data.config.mapper.SegmentMapper
import app.core.data.config.mapper.Tag2ItemMapper
import app.core.data.config.mapper.Tag2Mapper
import app.core.data.config.mapper.TokenExtraItemMapper
import app.core.data.config.mapper.TokenExtraMapper
import app.core.data.config.mapper.TokenFieldMapper
import app.mapper.TokenMapper
import app.core.data.config.mapper.TokenNestedItemMapper
import app.core.data.config.mapper.TokenNestedMapper
import app.model.Account2
import app.model.Address
import app.model.Catalog
import app.model.Catalog2
import app.model.Catalog3
import app.model.Credential
import app.model.Document
import app.model.Document2
import app.model.HeaderSet
import app.model.ItemGroup
import app.model.Segment
import app.model.Tag2
import app.model.Token
import app.cache.store.CacheSource
import app.cache.store.ListFetcher
import app.cache.store.SingleFetcher
import app.codec.base.ByteStore
import app.codec.base.Decoder
import app.core.data.store.codec.parser.Account2Parser
import app.core.data.store.codec.parser.AddressParser
import app.core.data.store.codec.parser.Catalog2Parser
import app.core.data.store.codec.parser.Catalog3Parser
import app.core.data.store.codec.parser.Catalog3SecondaryParser
import app.core.data.store.codec.parser.CatalogParser
import app.core.data.store.codec.parser.CredentialParser
import app.core.data.store.codec.parser.Document2Parser
import app.core.data.store.codec.parser.DocumentParser
import app.core.data.store.codec.parser.HeaderSetParser
import app.core.data.store.codec.parser.ItemGroupParser
import app.core.data.store.codec.parser.SegmentParser
import app.core.data.store.codec.parser.Tag2Parser
import app.core.data.store.codec.parser.TokenParser

/**
 * Wires decoders, parsers and fetchers over one file-backed byte source. Kotlin runs these
 * property initializers from top to bottom, so each value must be declared after everything its
 * constructor takes.
 */
class DataStores(store: StoreScope, holder: FileHolder) {

  /**
   * Decoder for Token, built from three sub-mappers. The same instance serves both tokenFetcher
   * and tokenListFetcher.
   */
  val fileRepo: Decoder<Token> = TokenMapper(
    TokenFieldMapper(),
    TokenNestedMapper(TokenNestedItemMapper()),
    TokenExtraMapper(TokenExtraItemMapper())
  )
  val imageRepo: Decoder<HeaderSet> = HeaderSetMapper()
  val mediaRepo: Decoder<Tag2> = Tag2Mapper(Tag2ItemMapper())
  val eventRepo: Decoder<Catalog2> = Catalog2Mapper()
  val tokenRepo: Decoder<Document> = DocumentMapper(DocumentItemMapper())
  /**
   * Shared by catalog3Fetcher and catalog3SecondaryFetcher. They differ only in parser, so both
   * produce Catalog3 through this one decoder.
   */
  val accountRepo: Decoder<Catalog3> = Catalog3Mapper(
    Catalog3BodyMapper(
      Catalog3FirstPartMapper(Catalog3FirstItemMapper()),
      Catalog3SecondPartMapper(Catalog3SecondItemMapper())
    )
  )
  val profileRepo: Decoder<ItemGroup> = ItemGroupMapper(ItemGroupBodyMapper(ItemGroupItemMapper()))
  /**
   * SegmentItemMapper is created twice here. One instance goes inside SegmentBodyMapper and a
   * distinct one goes straight to SegmentMapper.
   */
  val orderRepo: Decoder<Segment> = SegmentMapper(SegmentBodyMapper(SegmentItemMapper()), SegmentItemMapper())
  val userRepo: Decoder<Document2> = Document2Mapper()
  val itemRepo: Decoder<Account2> = Account2Mapper(Account2FirstMapper(), Account2SecondMapper())
  val invoiceRepo: Decoder<Catalog> = CatalogMapper()
  val ticketRepo: Decoder<Address> = AddressMapper()
  val sessionRepo: Decoder<Credential> = CredentialMapper()

  /**
   * keyStore wraps this instance, so it must be created before keyStore.
   */
  val settingsStore: HexDigits = HexDigits(DefaultConfig())
  val keyStore: EntryIndex = EntryIndex(settingsStore)

  /**
   * This is the single byte source read by dataAccess and by every fetcher below, so all of them
   * see the same holder.file.
   */
  val sqlSource: ByteStore = FileResourceSource(holder.file)
  /**
   * Takes both sqlSource and keyStore, so it must follow them.
   */
  val dataAccess: ConfigLoader = ConfigLoader(sqlSource, keyStore)

  /**
   * Parsers are reused where a single and a list fetcher handle the same type: Token, Document2,
   * Catalog and Credential.
   */
  val tokenParser = TokenParser()
  val headerSetParser = HeaderSetParser()
  val tag2Parser = Tag2Parser()
  val catalog2Parser = Catalog2Parser()
  val documentParser = DocumentParser()
  val catalog3Parser = Catalog3Parser()
  val itemGroupParser = ItemGroupParser()
  val segmentParser = SegmentParser()
  val catalog3SecondaryParser = Catalog3SecondaryParser()
  val document2Parser = Document2Parser()
  val account2Parser = Account2Parser()
  val catalogParser = CatalogParser()
  val addressParser = AddressParser()
  val credentialParser = CredentialParser()

  /**
   * Built on dataAccess only. The fetchers below take sqlSource and keyStore directly rather than
   * going through this.
   */
  val cacheBase = CacheSource(dataAccess)

  // Every fetcher pairs a parser with its decoder and shares the same source and key index.
  val tokenFetcher: SingleFetcher<Token> = SingleFetcher(tokenParser, fileRepo, sqlSource, keyStore)
  val tokenListFetcher: ListFetcher<Token> = ListFetcher(tokenParser, fileRepo, sqlSource, keyStore)
  val headerSetFetcher: SingleFetcher<HeaderSet> = SingleFetcher(headerSetParser, imageRepo, sqlSource, keyStore)
  val tag2Fetcher: SingleFetcher<Tag2> = SingleFetcher(tag2Parser, mediaRepo, sqlSource, keyStore)
  val catalog2ListFetcher: ListFetcher<Catalog2> = ListFetcher(catalog2Parser, eventRepo, sqlSource, keyStore)
  val documentFetcher: SingleFetcher<Document> = SingleFetcher(documentParser, tokenRepo, sqlSource, keyStore)
  val catalog3Fetcher: SingleFetcher<Catalog3> = SingleFetcher(catalog3Parser, accountRepo, sqlSource, keyStore)
  val itemGroupFetcher: SingleFetcher<ItemGroup> = SingleFetcher(itemGroupParser, profileRepo, sqlSource, keyStore)
  val segmentFetcher: SingleFetcher<Segment> = SingleFetcher(segmentParser, orderRepo, sqlSource, keyStore)
  val catalog3SecondaryFetcher: SingleFetcher<Catalog3> =
    SingleFetcher(catalog3SecondaryParser, accountRepo, sqlSource, keyStore)
  val document2Fetcher: SingleFetcher<Document2> = SingleFetcher(document2Parser, userRepo, sqlSource, keyStore)
  val document2ListFetcher: ListFetcher<Document2> = ListFetcher(document2Parser, userRepo, sqlSource, keyStore)
  val account2Fetcher: SingleFetcher<Account2> = SingleFetcher(account2Parser, itemRepo, sqlSource, keyStore)
  val catalogFetcher: SingleFetcher<Catalog> = SingleFetcher(catalogParser, invoiceRepo, sqlSource, keyStore)
  val catalogListFetcher: ListFetcher<Catalog> = ListFetcher(catalogParser, invoiceRepo, sqlSource, keyStore)
  val addressFetcher: SingleFetcher<Address> = SingleFetcher(addressParser, ticketRepo, sqlSource, keyStore)
  val credentialFetcher: SingleFetcher<Credential> = SingleFetcher(credentialParser, sessionRepo, sqlSource, keyStore)
  val credentialListFetcher: ListFetcher<Credential> =
    ListFetcher(credentialParser, sessionRepo, sqlSource, keyStore)
}
